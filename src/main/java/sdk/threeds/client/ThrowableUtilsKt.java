/*
 * Returns a throwable's localized message, or its toString() when that is null, such as the class
 * name for a message-less exception.
 */
package sdk.threeds.client;

import kotlin.jvm.internal.Intrinsics;

public final class ThrowableUtilsKt {
   public static final String normalizedMessage(Throwable throwable) {
      Intrinsics.checkParameterIsNotNull(throwable, "throwable");
      String localizedMessage = throwable.getLocalizedMessage();
      return localizedMessage != null ? localizedMessage : throwable.toString();
   }
}
