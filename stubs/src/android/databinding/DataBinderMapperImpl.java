// Stand-in for the app-level merged mapper that the data binding compiler generates into android.databinding.
package android.databinding;

/** The app module's mapper; its collectDependencies brings in the common, gloudutils and baseAdapters mappers. */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("cn.tellanor.cloud.pc.DataBinderMapperImpl");
        addMapper("cn.tellanor.client.mobile.DataBinderMapperImpl");
    }
}
