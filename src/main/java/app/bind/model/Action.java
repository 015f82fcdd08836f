package app.bind.model;

/**
 * The step a request to the 3DS server stands for, sent as its "action" field.
 */
public enum Action {
    INIT,
    CHALLENGE_REQUEST,
    APP_FINAL_CHALLENGE_RESPONSE
}
