/*
 * Dagger factory that builds a new Flow from the application provider on every get, with no
 * caching.
 */
package sqip.internal;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowFactory implements Factory<Flow> {
  private final Provider<Application> applicationProvider;

  public FlowFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static FlowFactory create(Provider<Application> applicationProvider) {
    return new FlowFactory(applicationProvider);
  }

  /**
   * Reads the application from the provider at each call, not when the factory is created.
   */
  public static Flow newInstance(Provider<Application> applicationProvider) {
    return new Flow(applicationProvider.get());
  }

  @Override
  public Flow get() {
    return newInstance(applicationProvider);
  }
}
