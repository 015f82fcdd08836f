/*
 * Chooses one challenge image from a JSON object of URLs keyed by density. It tries "extraHigh",
 * then "high", then "medium", and moves to the next key only while no bitmap has been fetched. A
 * key is skipped when it is absent or not a JSON primitive. An InterruptedException or
 * ExecutionException from a fetch is logged and ends the search, so getImage may return null.
 * fromResponse returns null for any JSON element that is not an object.
 */
package com.privador.android.sdk;

import android.graphics.Bitmap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.ExecutionException;

final class ChallengeImageLoader
{
    private final Logger logger = new Logger(ChallengeImageLoader.class);

    private Bitmap image;

    private ChallengeImageLoader()
    {
    }

    static ChallengeImageLoader fromResponse(JsonElement jsonObject)
    {
        if (jsonObject.isJsonObject())
        {
            ChallengeImageLoader loader = new ChallengeImageLoader();
            loader.loadBestImage(jsonObject.getAsJsonObject());
            return loader;
        }
        return null;
    }

    private void loadBestImage(JsonObject imageUrlJsonObject)
    {
        try
        {
            if (imageUrlJsonObject.has("extraHigh"))
            {
                if (imageUrlJsonObject.get("extraHigh").isJsonPrimitive())
                {
                    // ChallengeClient.fetchImage may return null, which lets the search fall back
                    // to the next lower key.
                    image = ChallengeClient.fetchImage(imageUrlJsonObject.get("extraHigh").getAsString());
                }
            }
            if (image == null && imageUrlJsonObject.has("high"))
            {
                if (imageUrlJsonObject.get("high").isJsonPrimitive())
                {
                    image = ChallengeClient.fetchImage(imageUrlJsonObject.get("high").getAsString());
                }
            }
            if (image == null && imageUrlJsonObject.has("medium"))
            {
                if (imageUrlJsonObject.get("medium").isJsonPrimitive())
                {
                    image = ChallengeClient.fetchImage(imageUrlJsonObject.get("medium").getAsString());
                }
            }
        }
        catch (InterruptedException | ExecutionException e)
        {
            logger.logError("Can't get image", e);
        }
    }

    Bitmap getImage()
    {
        return image;
    }
}
