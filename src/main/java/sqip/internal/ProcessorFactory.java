/*
 * Dagger factory that creates a new Processor on every get from the current card entry settings.
 */
package sqip.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessorFactory implements Factory<Processor> {
  private final Provider<sqip.internal.cardentry.CardEntrySettings> settingsProvider;

  public ProcessorFactory(Provider<sqip.internal.cardentry.CardEntrySettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static ProcessorFactory create(Provider<sqip.internal.cardentry.CardEntrySettings> settingsProvider) {
    return new ProcessorFactory(settingsProvider);
  }

  /**
   * Calls get on the settings provider at each invocation, so every Processor receives whatever
   * settings that provider returns at that moment.
   */
  public static Processor newInstance(Provider<sqip.internal.cardentry.CardEntrySettings> settingsProvider) {
    return new Processor(settingsProvider.get());
  }

  @Override
  public Processor get() {
    return newInstance(settingsProvider);
  }
}
