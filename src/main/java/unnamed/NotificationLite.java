/*
 * Decodes a stored notification and replays it on a subscriber, returning true only for the two
 * terminal kinds, completion and error.
 */
package unnamed;

public enum NotificationLite {
    COMPLETE;

    public static boolean dispatch(Subscriber subscriber, Object obj) {
        if (obj == COMPLETE) {
            subscriber.onComplete();
            return true;
        } else if (obj instanceof ErrorHolder) {
            subscriber.onError(((ErrorHolder) obj).error);
            return true;
        } else if (obj instanceof SubscriptionHolder) {
            subscriber.onSubscribe(((SubscriptionHolder) obj).subscription);
            return false;
        } else {
            // Any object that is not one of the marker kinds is delivered as a plain value.
            subscriber.onNext(obj);
            return false;
        }
    }

    @Override
    public final String toString() {
        return "NotificationLite.Complete";
    }
}
