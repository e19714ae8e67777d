package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: it chains the app's mapper, which in turn adds the
 * adapters' and the videochat module's mappers through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Takes no arguments, so the lookup by class name can construct it.
     */
    DataBinderMapperImpl() {
        addMapper(new com.jalrenix.manhuntgaychat.DataBinderMapperImpl());
    }
}
