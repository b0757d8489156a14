package com.veltelin.advertisement.enty;

import com.veltelin.advertisement.open.OpenAD;

/**
 * A loaded ad: code 0, its type (1 preloaded) and what shows it.
 */
public class AdResult {
    /**
     * AdLoader always sets 0. Failures arrive through onError instead.
     */
    private final int code;
    private final int type;
    private final OpenAD display;

    public AdResult(int code, int type, OpenAD display) {
        this.code = code;
        this.type = type;
        this.display = display;
    }

    public int getCode() { return code; }
    public int getType() { return type; }
    public OpenAD getDisplay() { return display; }
}
