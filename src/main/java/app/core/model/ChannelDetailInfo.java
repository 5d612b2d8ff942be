package app.core.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A channel: its name, its stream address and the lines of its programme guide.
 */
public class ChannelDetailInfo {

    public String name;
    public String url;
    public List<String> epg = new ArrayList<>();

    public ChannelDetailInfo(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
