#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar (their classes into target/classes, their res
# for aapt), then runs Debian's aapt: R.java for com.evrenix.szllx and for each library that reads
# its own R, and the resource apk that Robolectric reads (target/resources.ap_).
set -e
mkdir -p target/classes target/generated-sources/r
cd target/aar
for f in *.aar; do
    d=${f%.aar}
    mkdir -p "$d" && unzip -q -o "$f" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d ../classes; fi
    # Debian's aapt reads ids declared as <item type="id">, not the short <id> tag
    if [ -d "$d/res/values" ]; then
        sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' "$d"/res/values*/*.xml
    fi
done
cd ../..
libs=""
packages=""
for d in target/aar/*/; do
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        libs="$libs -S $d/res"
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        packages="$packages:$p"
    fi
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -S src/main/res $libs \
    -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "${packages#:}:com.meishu.sdk" \
    -J target/generated-sources/r \
    -F target/resources.ap_
