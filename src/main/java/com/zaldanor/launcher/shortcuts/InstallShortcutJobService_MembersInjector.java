/*
 * Populates four fields of an InstallShortcutJobService: its Context, a ShortcutIntentParser, a
 * StoreShortcutUseCase and a ProviderHolder stored as dispatchers. injectMembers pulls each value
 * from its provider and hands it to a matching static setter, which writes the field directly.
 * Each setter can also be called on its own to set just one field with a value supplied by the
 * caller.
 */
package com.zaldanor.launcher.shortcuts;

import android.content.Context;

import app.intents.ProviderHolder;

import com.zaldanor.launcher.shortcuts.usecase.ShortcutIntentParser;
import com.zaldanor.launcher.shortcuts.usecase.StoreShortcutUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallShortcutJobService_MembersInjector implements MembersInjector<InstallShortcutJobService> {
  private final Provider<Context> contextProvider;

  private final Provider<ShortcutIntentParser> shortcutIntentParserProvider;

  private final Provider<StoreShortcutUseCase> storeShortcutUseCaseProvider;

  private final Provider<ProviderHolder> dispatchersProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public InstallShortcutJobService_MembersInjector(Provider<Context> contextProvider,
      Provider<ShortcutIntentParser> shortcutIntentParserProvider,
      Provider<StoreShortcutUseCase> storeShortcutUseCaseProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.shortcutIntentParserProvider = shortcutIntentParserProvider;
    this.storeShortcutUseCaseProvider = storeShortcutUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static MembersInjector<InstallShortcutJobService> create(
      Provider<Context> contextProvider,
      Provider<ShortcutIntentParser> shortcutIntentParserProvider,
      Provider<StoreShortcutUseCase> storeShortcutUseCaseProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    return new InstallShortcutJobService_MembersInjector(contextProvider, shortcutIntentParserProvider, storeShortcutUseCaseProvider, dispatchersProvider);
  }

  @Override
  public void injectMembers(InstallShortcutJobService instance) {
    // Fields are set one at a time in this order; if a later provider throws, the fields already
    // assigned stay set and the rest keep their prior values.
    injectContext(instance, contextProvider.get());
    injectShortcutIntentParser(instance, shortcutIntentParserProvider.get());
    injectStoreShortcutUseCase(instance, storeShortcutUseCaseProvider.get());
    injectDispatchers(instance, dispatchersProvider.get());
  }

  public static void injectContext(InstallShortcutJobService instance, Context context) {
    // Writes the field directly, so context and the other three targets must stay non-private and
    // visible from this package.
    instance.context = context;
  }

  public static void injectShortcutIntentParser(InstallShortcutJobService instance,
      ShortcutIntentParser shortcutIntentParser) {
    instance.shortcutIntentParser = shortcutIntentParser;
  }

  public static void injectStoreShortcutUseCase(InstallShortcutJobService instance,
      StoreShortcutUseCase storeShortcutUseCase) {
    instance.storeShortcutUseCase = storeShortcutUseCase;
  }

  public static void injectDispatchers(InstallShortcutJobService instance,
      ProviderHolder dispatchers) {
    instance.dispatchers = dispatchers;
  }
}
