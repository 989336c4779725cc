package androidx.databinding;

/**
 * The merged mapper DataBindingUtil loads; it starts from the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Registers the app's generated mapper so that its layouts can be bound.
    addMapper(new lbkw.shengtang.bianji.DataBinderMapperImpl());
  }
}
