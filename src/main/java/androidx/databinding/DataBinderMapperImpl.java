package androidx.databinding;

/**
 * Generated per app by data binding: DataBindingUtil creates it, and it merges the app's mapper
 * with the mappers that mapper depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.daldevel.zhongZhu.DataBinderMapperImpl());
  }
}
