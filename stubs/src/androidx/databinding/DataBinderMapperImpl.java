/*
 * Hand copy of the app-level mapper that data binding generates into androidx.databinding (no
 * annotation processor runs here): it lists the modules that have bindings.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.jalririx.ts.http_web_test.DataBinderMapperImpl());
    }
}
