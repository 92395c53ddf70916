package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates. oneapp.app is the top module; its mapper lists the
 * mappers of the other modules in collectDependencies, which MergedDataBinderMapper adds in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new oneapp.app.DataBinderMapperImpl());
  }
}
