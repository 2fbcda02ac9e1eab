/*
 * Names the settings hub's footer link targets, one constant each.
 */
package app.settings3

/**
 * The links in the settings hub's footer.
 */
enum class SettingsLinkSource {
    BeforeLogo,
    Twitter,
    YouTube,
}
