/*
 * Stand-in for the maker's video list view model (stark.vlist.base, not served): it fetches pages
 * of videos as JSON from the content server at the system property vlist.url (by default
 * VListServer on this machine) and posts each page to mLiveData, or null when the fetch fails.
 */
package stark.vlist.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class VListVM extends ViewModel {
    public final MutableLiveData<List<VListModel>> mLiveData = new MutableLiveData<>();

    /** Page numbers start at 1. */
    public void getVideoList(int page, int pageSize) {
        new Thread(() -> {
            List<VListModel> list = null;
            try {
                URL url = new URL(System.getProperty("vlist.url", "http://127.0.0.1:8765/") + "videos?page=" + page + "&size=" + pageSize);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(10000);
                try (InputStream in = connection.getInputStream()) {
                    JSONArray items = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    list = new ArrayList<>();
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        list.add(new VListModel(item.getString("name"), item.getString("readUrl"), item.getString("thumbnailUrl")));
                    }
                }
            } catch (Exception e) {
                list = null;
            }
            mLiveData.postValue(list);
        }).start();
    }
}
