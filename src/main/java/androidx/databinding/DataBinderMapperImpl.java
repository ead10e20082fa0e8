package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name (normally generated per app): the app's own
 * layouts through com.zenlarel.hypervpn.DataBinderMapperImpl, which adds the library's in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zenlarel.hypervpn.DataBinderMapperImpl());
    }
}
