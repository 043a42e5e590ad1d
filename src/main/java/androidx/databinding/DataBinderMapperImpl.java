/*
 * Every binding lookup goes through the mappers merged here, and the constructor adds the one it
 * needs, the app module's generated mapper.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads. It holds the app's mapper, and through its dependencies
 * brameno.library's and the adapters library's, so layouts of every module are found.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jalnorex.karaoke.debug.DataBinderMapperImpl());
  }
}
