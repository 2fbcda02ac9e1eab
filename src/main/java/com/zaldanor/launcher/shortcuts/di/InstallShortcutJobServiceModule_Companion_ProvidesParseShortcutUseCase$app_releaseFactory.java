/*
 * Produces the ShortcutIntentParser by handing an Oreo parser and a pre-Oreo parser to the
 * companion provides method of InstallShortcutJobServiceModule, which returns the parser to use.
 * The providers are stored at construction and read only in get(). Every request for a parser
 * therefore resolves both parsers before the module makes its choice. The static method lets
 * callers that already hold both parsers skip the providers.
 */
package com.zaldanor.launcher.shortcuts.di;

import com.zaldanor.launcher.shortcuts.adapter.ShortcutIntentParserOreo;
import com.zaldanor.launcher.shortcuts.adapter.ShortcutIntentParserPreOreo;
import com.zaldanor.launcher.shortcuts.usecase.ShortcutIntentParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstallShortcutJobServiceModule_Companion_ProvidesParseShortcutUseCase$app_releaseFactory implements Factory<ShortcutIntentParser> {
  private final Provider<ShortcutIntentParserOreo> shortcutIntentParserOreoProvider;

  private final Provider<ShortcutIntentParserPreOreo> shortcutIntentParserPreOreoProvider;

  public InstallShortcutJobServiceModule_Companion_ProvidesParseShortcutUseCase$app_releaseFactory(
      Provider<ShortcutIntentParserOreo> shortcutIntentParserOreoProvider,
      Provider<ShortcutIntentParserPreOreo> shortcutIntentParserPreOreoProvider) {
    this.shortcutIntentParserOreoProvider = shortcutIntentParserOreoProvider;
    this.shortcutIntentParserPreOreoProvider = shortcutIntentParserPreOreoProvider;
  }

  @Override
  public ShortcutIntentParser get() {
    // Both dependencies are fetched in argument order, Oreo first, before the module method runs.
    return providesParseShortcutUseCase$app_release(shortcutIntentParserOreoProvider.get(), shortcutIntentParserPreOreoProvider.get());
  }

  public static InstallShortcutJobServiceModule_Companion_ProvidesParseShortcutUseCase$app_releaseFactory create(
      Provider<ShortcutIntentParserOreo> shortcutIntentParserOreoProvider,
      Provider<ShortcutIntentParserPreOreo> shortcutIntentParserPreOreoProvider) {
    return new InstallShortcutJobServiceModule_Companion_ProvidesParseShortcutUseCase$app_releaseFactory(shortcutIntentParserOreoProvider, shortcutIntentParserPreOreoProvider);
  }

  public static ShortcutIntentParser providesParseShortcutUseCase$app_release(
      ShortcutIntentParserOreo shortcutIntentParserOreo,
      ShortcutIntentParserPreOreo shortcutIntentParserPreOreo) {
    // If the module returns null, NullPointerException is thrown here instead of the null reaching
    // the consumer.
    return Preconditions.checkNotNullFromProvides(InstallShortcutJobServiceModule.Companion.providesParseShortcutUseCase$launcher(shortcutIntentParserOreo, shortcutIntentParserPreOreo));
  }
}
