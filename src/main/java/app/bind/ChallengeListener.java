/*
 * Three of the five callbacks carry an event object; onReady and onTimeout take none.
 */
package app.bind;

/**
 * Receives how a challenge ended.
 */
public interface ChallengeListener {

    void onReady();

    void onProtocolError(CardRequest event);

    void onRuntimeError(ErrorDetails event);

    void onCompletion(CompletionEvent event);

    void onTimeout();
}
