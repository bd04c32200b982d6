// Stands in for the Hyphenate chat SDK's EMMessage: one chat message with its body, attributes and send status;
// travels to and from stubs/server as {"msgId","from","to","chatType","type","body","attributes","time"}.
package com.hyphenate.chat;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Messages get a random UUID id and the current time. toJson and fromJson carry them to and from
 * the server through Gson, and the body class is picked from the type. fromJson always marks the
 * result as received, SUCCESS and unread.
 */
public class EMMessage {
    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD, CUSTOM }

    public enum ChatType { Chat }

    public enum Direct { SEND, RECEIVE }

    public enum Status { CREATE, INPROGRESS, SUCCESS, FAIL }

    private static final Gson GSON = new Gson();

    private String msgId = UUID.randomUUID().toString();
    private String from;
    private String to;
    private final Type type;
    private final Direct direct;
    private ChatType chatType = ChatType.Chat;
    private EMMessageBody body;
    // JSONObject values are kept as their JSON text, as the real SDK hands them back from ext()
    private final Map<String, Object> attributes = new HashMap<>();
    private long msgTime = System.currentTimeMillis();
    private volatile Status status = Status.CREATE;
    volatile boolean unread;
    EMCallBack callback;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        message.from = EMClient.getInstance().getCurrentUser();
        return message;
    }

    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.RECEIVE);
        message.to = EMClient.getInstance().getCurrentUser();
        return message;
    }

    public String getMsgId() {
        return msgId;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /** The other side of a one-to-one chat: the conversation this message belongs to. */
    public String getUserName() {
        return direct == Direct.SEND ? to : from;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Status status() {
        return status;
    }

    void setStatus(Status status) {
        this.status = status;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public void setBody(EMMessageBody body) {
        this.body = body;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }

    public Map<String, Object> ext() {
        return attributes;
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, int value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, JSONObject value) {
        attributes.put(key, value.toString());
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public String getStringAttribute(String key) throws HyphenateException {
        Object value = attributes.get(key);
        if (value == null) {
            throw new HyphenateException(EMError.MESSAGE_ATTRIBUTE_NOT_FOUND, "attribute " + key + " not found");
        }
        return value.toString();
    }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("msgId", msgId);
        json.addProperty("from", from);
        json.addProperty("to", to);
        json.addProperty("chatType", chatType.name());
        json.addProperty("type", type.name());
        json.add("body", body == null ? new JsonObject() : GSON.toJsonTree(body));
        json.add("attributes", GSON.toJsonTree(attributes));
        json.addProperty("time", msgTime);
        return json;
    }

    /** A message polled from the server, addressed to the logged-in user. */
    static EMMessage fromJson(JsonObject json) {
        Type type = Type.valueOf(json.get("type").getAsString());
        EMMessage message = new EMMessage(type, Direct.RECEIVE);
        message.msgId = json.get("msgId").getAsString();
        message.from = json.get("from").getAsString();
        message.to = json.get("to").getAsString();
        message.msgTime = json.get("time").getAsLong();
        message.status = Status.SUCCESS;
        message.unread = true;
        message.body = GSON.fromJson(json.get("body"), bodyClass(type));
        JsonElement attributes = json.get("attributes");
        if (attributes != null && attributes.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : attributes.getAsJsonObject().entrySet()) {
                Object value = attributeValue(entry.getValue());
                if (value != null) {
                    message.attributes.put(entry.getKey(), value);
                }
            }
        }
        return message;
    }

    private static Class<? extends EMMessageBody> bodyClass(Type type) {
        switch (type) {
            case TXT: return EMTextMessageBody.class;
            case IMAGE: return EMImageMessageBody.class;
            case VIDEO: return EMVideoMessageBody.class;
            case VOICE: return EMVoiceMessageBody.class;
            case LOCATION: return EMLocationMessageBody.class;
            case CMD: return EMCmdMessageBody.class;
            case CUSTOM: return EMCustomMessageBody.class;
            default: return EMFileMessageBody.class;
        }
    }

    /** Booleans, strings and whole numbers (Integer, else Long) come back as set; objects as their JSON text. */
    private static Object attributeValue(JsonElement value) {
        if (value.isJsonNull()) {
            return null;
        }
        if (!value.isJsonPrimitive()) {
            return value.toString();
        }
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (!primitive.isNumber()) {
            return primitive.getAsString();
        }
        // For example, 5 gives Integer 5 and 3000000000 gives a Long; 1.5 fails both exact
        // conversions and comes back as Double 1.5.
        BigDecimal number = primitive.getAsBigDecimal();
        try {
            return number.intValueExact();
        } catch (ArithmeticException notInt) {
            try {
                return number.longValueExact();
            } catch (ArithmeticException notLong) {
                return number.doubleValue();
            }
        }
    }

    @Override
    public String toString() {
        return "EMMessage{" + msgId + ", " + type + ", " + from + " -> " + to + ", ext=" + attributes + "}";
    }
}
