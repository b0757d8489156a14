package androidx.databinding;

/**
 * The mapper that DataBindingUtil looks up: the app's layouts and the libraries' ones.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Registers the app's own mapper, so its layouts resolve through this merged lookup.
        addMapper(new com.evrenix.szllx.DataBinderMapperImpl());
    }
}
