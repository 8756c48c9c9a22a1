/*
 * Holds an SMS user id and number and renders them as JSON, which toString returns;
 * subscriptionInfo is not part of that JSON.
 */
package unnamed;

import org.json.JSONObject;

public final class SmsSubscriptionState implements  Cloneable {

    public com.onesignal.y subscriptionInfo;
    public String smsUserId;
    public String smsNumber;

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            if (smsUserId != null)
                json.put("smsUserId", smsUserId);
            else
                json.put("smsUserId", JSONObject.NULL);
        } catch (Throwable t) {
            t.printStackTrace();
            // If writing the first key fails, the object is returned without the other keys.
            return json;
        }

        try {
            if (smsNumber != null)
                json.put("smsNumber", smsNumber);
            else
                json.put("smsNumber", JSONObject.NULL);

            // True only when both the user id and the number are set.
            json.put("isSubscribed", smsUserId != null && smsNumber != null);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return json;
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone gives a shallow copy; null is returned if cloning fails.
            return super.clone();
        } catch (Throwable t) {}

        return null;
    }

    @Override
    public final String toString() {
        return toJson().toString();
    }
}
