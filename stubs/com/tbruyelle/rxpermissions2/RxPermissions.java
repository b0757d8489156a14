// Stand-in for the RxPermissions library (not served): asks Android for permissions through a
// headless fragment of the activity and emits each one with whether it was granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private static final int REQUEST = 42;
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Each permission with its result. */
    public Observable<Permission> requestEach(final String... permissions) {
        List<Observable<Permission>> each = new ArrayList<>();
        List<String> ask = new ArrayList<>();
        for (String name : permissions) {
            if (activity.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED) {
                each.add(Observable.just(new Permission(name, true)));
            } else {
                ask.add(name);
            }
        }
        if (!ask.isEmpty()) {
            RequestFragment fragment = new RequestFragment();
            // The library reuses one fragment found by its tag and asks only when the result is
            // subscribed to; here each call that has permissions to ask adds a new fragment and
            // asks at once.
            activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
            each.add(fragment.results.take(ask.size()));
            fragment.requestPermissions(ask.toArray(new String[0]), REQUEST);
        }
        return Observable.concat(each);
    }

    /** Whether every permission was granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).all(p -> p.granted).toObservable();
    }

    public static class RequestFragment extends Fragment {
        final PublishSubject<Permission> results = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            for (int i = 0; i < permissions.length; i++) {
                results.onNext(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED));
            }
        }
    }
}
