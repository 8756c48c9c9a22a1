/*
 * RxJava observer for a chapter content request started at startTimeMillis. On subscribe it hands
 * the Disposable to the fragment. On each item it notifies the fragment, saves the text under the
 * request tag, and shows it in the first content view when the cleaned text is non-empty. On error
 * it builds a map of elapsed time and message. Exceptions inside the error handler and inside the
 * display step are caught and dropped.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ResponseObserver implements Observer<Object> {
    public final BookDetailFragment presenter;
    public final long startTimeMillis;
    public final String requestTag;

    public ResponseObserver(BookDetailFragment bookDetailFragment, long j, String str) {
        this.presenter = bookDetailFragment;
        this.startTimeMillis = j;
        this.requestTag = str;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
        try {
            HashMap hashMap = new HashMap();
            hashMap.put("time", XorKeyProvider.formatElapsed(System.currentTimeMillis() - this.startTimeMillis));
            hashMap.put("error", th.getMessage());
            MultiTypeFactory.getInstance();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onNext(Object obj) {
        // Items must be Strings; any other type throws here, outside the try, before anything is
        // saved.
        String str = (String) obj;
        long currentTimeMillis = System.currentTimeMillis();
        long j = this.startTimeMillis;
        new HashMap().put("time", XorKeyProvider.formatElapsed(currentTimeMillis - j));
        MultiTypeFactory.getInstance();
        BookDetailFragment bookDetailFragment = this.presenter;
        bookDetailFragment.onContentLoaded();
        PolymorphicHolder.getInstance().saveChapterInfo(this.requestTag, str);
        try {
            if (bookDetailFragment.firstContentView != null) {
                // getBytes() encodes with the platform default charset, and the reader decodes
                // with the same default.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(str.getBytes())));
                StringBuilder sb = new StringBuilder();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    } else if (!readLine.equals("")) {
                        // Blank lines are dropped, and double whitespace and CRLF pairs are
                        // stripped. The cleaned text only decides whether to show anything; the
                        // view is given the original string.
                        sb.append(readLine.replaceAll("\\s\\s|\\r\\n", ""));
                        sb.append("\n");
                    }
                }
                if (!TextUtils.isEmpty(sb.toString())) {
                    bookDetailFragment.firstContentView.setText(str);
                }
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onSubscribe(Disposable subscriptionToken) {
        // Stored on the fragment, replacing any Disposable already held there.
        this.presenter.mDisposable = subscriptionToken;
    }
}
