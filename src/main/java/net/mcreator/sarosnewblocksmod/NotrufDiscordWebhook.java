/*
 * Posts a JSON payload holding one embed and a plain text message to the webhook URL given at
 * construction. Gson builds the payload and OkHttp sends it. The public method assembles the
 * object and passes it to a private sender, which posts it synchronously and prints the reply
 * body.
 */
package net.mcreator.sarosnewblocksmod;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class NotrufDiscordWebhook {

    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json");
    private final String webhookUrl;

    public NotrufDiscordWebhook(String webhookUrl) {
        this.webhookUrl = webhookUrl;
    }

    public void sendDualMessage(String title, String description, String color, String text) {
        JsonObject embedObject = new JsonObject();
        embedObject.addProperty("title", title);
        embedObject.addProperty("description", description);
        // Color is added as a string property, so it is serialized as a JSON string, not a number.
        embedObject.addProperty("color", color);

        JsonArray embedsArray = new JsonArray();
        embedsArray.add(embedObject);

        JsonObject jsonObject = new JsonObject();
        jsonObject.add("embeds", embedsArray);
        jsonObject.addProperty("content", text);

        sendMessage(jsonObject);
    }

    private void sendMessage(JsonObject jsonObject) {
        RequestBody requestBody = RequestBody.create(JSON_MEDIA_TYPE, jsonObject.toString());

        Request request = new Request.Builder()
                .url(webhookUrl)
                .post(requestBody)
                .build();

        // execute() blocks the calling thread until the reply arrives. The response is closed on
        // exit, and exceptions are printed rather than rethrown to the caller.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            System.out.println(response.body().string());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
