/*
 * Builds an Erro JSON object from the transaction's base message, with code, description and
 * detail taken from the ErrorCode and the caller, and component C. setMessageType may add
 * errorMessageType before build, which only serializes the object. getAcsUrl gives
 * ChallengeClient.sendError the address to post to.
 */
package com.privador.android.sdk;

import com.google.gson.JsonObject;

/**
 * Builds the Erro the SDK sends to the ACS.
 */
final class ErrorMessageFactory
{

    private final TransactionContext transactionContext;
    private final JsonObject message;

    private ErrorMessageFactory(TransactionContext transactionContext, ErrorCode errorCode, String detail)
    {
        this.transactionContext = transactionContext;
        message = transactionContext.newMessage("Erro");
        message.addProperty("errorCode", errorCode.getCode());
        message.addProperty("errorComponent", "C");
        message.addProperty("errorDescription", errorCode.getMessage());
        message.addProperty("errorDetail", detail);
    }

    static ErrorMessageFactory create(TransactionContext transactionContext, ErrorCode errorCode, String detail)
    {
        return new ErrorMessageFactory(transactionContext, errorCode, detail);
    }

    /**
     * The type of the message that was in error
     */
    void setMessageType(String messageType)
    {
        // JsonObject.addProperty replaces a member of the same name, so a second call overwrites
        // the first value.
        message.addProperty("errorMessageType", messageType);
    }

    String getAcsUrl()
    {
        return transactionContext.getAcsUrl();
    }

    String build()
    {
        return message.toString();
    }
}
