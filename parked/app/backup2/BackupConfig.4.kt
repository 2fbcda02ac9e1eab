/*
 * Defines the serializable data holders used for a backup: theme, date widget, search bar, icon
 * settings, folder apps, and the page and row layout. Some of them have a createFrom companion
 * that copies fields from a live settings object. The typealiases at the end give each nested type
 * an I-prefixed name.
 */
package app.backup2

import app.home.ShortcutType
import kotlinx.serialization.Serializable

/**
 * Has no properties of its own and only groups the nested backup types.
 */
@Serializable class BackupConfig(
){
    @Serializable
            data class ThemeBackupSettings(
        val colorStripExpanded: Boolean,
        val colorStripSelection: ColorStripSelection,
        val theme: Theme,
    )

    @Serializable
    data class WidgetBackupMainSettings(
        val dateWidgetSettings: DateWidgetSettingsBackupData,
        val searchBarSettings: SearchAppBackupData,
    )

            /**
             * Every field after isOverrideEnabled has a null default, so kotlinx.serialization
             * treats it as optional and still decodes input where that key is missing.
             */
            @Serializable
            data class DateWidgetSettingsBackupData(
        val isVisible:Boolean,
        val isOverrideEnabled:Boolean,
        val overrideAppId: Int? = null,
        val formatSelectionIndex: Int? = null,
        val customDateFormat: String? = null,
        val hasSetCustomDateFormat: Boolean? = null,
    )

    @Serializable
    data class SearchAppBackupData(val isVisible: Boolean, val iconPack: String, val currentAppId: Int,val overrideAppId: Int, val shouldDisplayClearIcon:Boolean, val isSearchResultClickEnabled: Boolean){
        companion object {
            /**
             * Copies the settings field by field, but isVisible is always written as true,
             * whatever the source holds.
             */
            fun createFrom(searchSettings: SearchSettings): SearchAppBackupData = with(searchSettings) {
                SearchAppBackupData(
                    true,
                    iconPackValue,
                    currentAppId,
                    overrideAppId,
                    shouldDisplayClearIcon,
                    isSearchResultClickEnabled,
                )
            }
        }
    }

    /**
     * Holds one row position and three nullable payloads; nothing here requires exactly one
     * payload to be set.
     */
    @Serializable
    data class RowData(
        val positionRow:Int,
        val appBackupData: AppBackupData?,
        val widgetBackupData: WidgetBackupData?,
        val folderBackupData: FolderBackupData?,
    )

    @Serializable
    data class PageBackup(
        val pageIndex: Int,
        val rowBackups: List<RowData>
    )

    /**
     * Carries no state, so createFrom just returns a new empty instance.
     */
    @Serializable
    class AppEntriesBackup : AppDrawerBackup{

        companion object {
            fun createFrom(): BackupConfig.AppEntriesBackup = BackupConfig.AppEntriesBackup( )

        }
    }

    /**
     * displayName, appLabel and shortcutType have defaults, so serialized entries may leave them
     * out and decode to null, null and ShortcutType.NONE.
     */
    @Serializable
    data class FolderAppBackupData(
        val id: Int,
        override val packageName: String,
        override val activityName: String,
        override val uid: Int,
        override val displayName: String? = null,
        override val appLabel: String? = null,
        val shortcutType: ShortcutType = ShortcutType.NONE
    ):AppReference

    /**
     * These three classes have no properties and serialize to an empty object.
     */
    @Serializable
    class WidgetBackupData()

    @Serializable
    class AppBackupData()

    @Serializable
    class FolderBackupData()

            @Serializable
     class IconSettingsBackup(
        val iconPackPackage: String,
        val shouldApplyIconBackground: Boolean,
        val shouldForceApplyIconPack: Boolean,
        val shouldApplyDynamicIconPack: Boolean,
        val iconSize: Int,
        val iconShape: IconShape,
        val isAdaptiveIcon: Boolean,
        val shalSaveAdaptiveBg: Boolean
    ){
        companion object {
            /**
             * Passes its arguments by position in constructor order; four of them are Boolean, so
             * swapping two of those would still compile but restore the wrong flags.
             */
            fun createFrom(iconSet: IconsPackManager.IconSettings): BackupConfig.IconSettingsBackup {
                with(iconSet){
                    return BackupConfig.IconSettingsBackup(
                        iconPackPackage,
                        shouldApplyIconBackground,
                        shouldForceApplyIconPack,
                        shouldApplyDynamicIconPack,
                        iconSize,
                        iconShape,
                        isAdaptiveIcon,
                        shalSaveAdaptiveBg
                    )
                }
            }
        }
    }

    /**
     * Holds a single string field.
     */
    @Serializable
            data class VariousBackupSettings(
        val foo:String
)
}

/**
 * These are aliases rather than new types, so each one uses the same serializer as the nested
 * class it names.
 */
typealias IWidgetBackupMainSettings = BackupConfig.WidgetBackupMainSettings
typealias IFolderBackup = BackupConfig.FolderBackupData
typealias IPageBackup = BackupConfig.PageBackup
typealias IRowData = BackupConfig.RowData


typealias IDateWidgetSettingsBackupData = BackupConfig.DateWidgetSettingsBackupData
typealias IAppBackupData = BackupConfig.AppBackupData
typealias IAppEntriesBackup = BackupConfig.AppEntriesBackup
typealias IThemeBackupSettings = BackupConfig.ThemeBackupSettings
typealias IFolderAppBackupData = BackupConfig.FolderAppBackupData
typealias IWidgetBackupData = BackupConfig.WidgetBackupData
typealias ISearchAppBackupData = BackupConfig.SearchAppBackupData
typealias IIconSettingsBackup = BackupConfig.IconSettingsBackup
typealias IVariousBackupSettings = BackupConfig.VariousBackupSettings
