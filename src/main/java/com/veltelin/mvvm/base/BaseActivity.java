package com.veltelin.mvvm.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The base of the screens: binds the layout that initContentView names, makes the view model of
 * the class's second type argument and sets it as the layout's variable initVariableId, then
 * calls initParam and initData.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends FragmentActivity {
    protected V binding;
    protected VM model;
    protected RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made in onCreate, before the init steps, so each of them can use it.
        rxPermissions = new RxPermissions(this);
        // Order matters: model and binding are still null in initParam. initToobar and initData
        // run after both are set.
        initParam();
        initViewDataBinding(savedInstanceState);
        initToobar();
        initData();
    }

    @SuppressWarnings("unchecked")
    private void initViewDataBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        Type type = getClass().getGenericSuperclass();
        // Reads the direct superclass's type arguments. For X extends BaseActivity<MainBinding,
        // MainViewModel>, index 1 is MainViewModel. Without type arguments, a BaseViewModel is
        // made.
        Class<VM> modelClass = type instanceof ParameterizedType
                ? (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1]
                : (Class<VM>) BaseViewModel.class;
        // The provider returns the same instance to this screen across configuration changes.
        // AndroidViewModelFactory needs a constructor taking Application.
        model = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(modelClass);
        // Set on every onCreate, so a kept model points at the newest screen.
        model.setScreen(this);
        // initVariableId must be the layout's variable id. Otherwise setVariable returns false and
        // the model stays unbound.
        binding.setVariable(initVariableId(), model);
        // Lets LiveData read by the layout follow this screen's lifecycle.
        binding.setLifecycleOwner(this);
    }

    /** The layout of the screen. */
    public abstract int initContentView(Bundle savedInstanceState);

    /** The layout variable that takes the view model. */
    public abstract int initVariableId();

    /** Reads the intent's parameters, before the layout is bound. */
    public void initParam() {
    }

    /** Sets up the screen's bars and containers, once the layout is bound. */
    public void initToobar() {
    }

    /** Fills the screen, after the layout is bound. */
    public void initData() {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }
}
