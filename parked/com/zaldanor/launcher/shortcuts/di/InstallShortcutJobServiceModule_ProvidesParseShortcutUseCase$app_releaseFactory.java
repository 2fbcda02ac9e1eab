/*
 * Supplies a ShortcutIntentParser by giving both an Oreo and a pre-Oreo parser to
 * InstallShortcutJobServiceModule.providesParseShortcutUseCase$app_release, which decides what
 * parser to return. Both candidates are built from their providers on every get(), before the
 * module method makes its choice. The result goes through a null check that throws
 * NullPointerException with a fixed message.
 */
package com.zaldanor.launcher.shortcuts.di;

import com.zaldanor.launcher.shortcuts.adapter.ShortcutIntentParserOreo;
import com.zaldanor.launcher.shortcuts.adapter.ShortcutIntentParserPreOreo;
import com.zaldanor.launcher.shortcuts.usecase.ShortcutIntentParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link ShortcutIntentParser}, given the Oreo and
 * pre-Oreo implementations to choose from.
 */
public final class InstallShortcutJobServiceModule_ProvidesParseShortcutUseCase$app_releaseFactory implements Factory<ShortcutIntentParser> {
  /**
   * Kept unresolved so that no parser is built until get() runs.
   */
  private final Provider<ShortcutIntentParserOreo> shortcutIntentParserOreoProvider;

  private final Provider<ShortcutIntentParserPreOreo> shortcutIntentParserPreOreoProvider;

  public InstallShortcutJobServiceModule_ProvidesParseShortcutUseCase$app_releaseFactory(
      Provider<ShortcutIntentParserOreo> shortcutIntentParserOreoProvider,
      Provider<ShortcutIntentParserPreOreo> shortcutIntentParserPreOreoProvider) {
    this.shortcutIntentParserOreoProvider = shortcutIntentParserOreoProvider;
    this.shortcutIntentParserPreOreoProvider = shortcutIntentParserPreOreoProvider;
  }

  public static InstallShortcutJobServiceModule_ProvidesParseShortcutUseCase$app_releaseFactory create(
      Provider<ShortcutIntentParserOreo> shortcutIntentParserOreoProvider,
      Provider<ShortcutIntentParserPreOreo> shortcutIntentParserPreOreoProvider) {
    return new InstallShortcutJobServiceModule_ProvidesParseShortcutUseCase$app_releaseFactory(shortcutIntentParserOreoProvider, shortcutIntentParserPreOreoProvider);
  }

  /**
   * Both parsers must already exist when this is called, and the module method receives them
   * together.
   */
  public static ShortcutIntentParser providesParseShortcutUseCase$app_release(
      ShortcutIntentParserOreo shortcutIntentParserOreo,
      ShortcutIntentParserPreOreo shortcutIntentParserPreOreo) {
    return Preconditions.checkNotNull(
        InstallShortcutJobServiceModule.providesParseShortcutUseCase$app_release(shortcutIntentParserOreo, shortcutIntentParserPreOreo), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ShortcutIntentParser get() {
    // The Oreo provider is queried first, then the pre-Oreo one. Any cost or side effect of
    // building either parser is paid on every call.
    return providesParseShortcutUseCase$app_release(shortcutIntentParserOreoProvider.get(), shortcutIntentParserPreOreoProvider.get());
  }
}
