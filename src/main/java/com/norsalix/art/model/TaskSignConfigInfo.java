package com.norsalix.art.model;

import java.util.List;

/**
 * The check-in rewards as the remote config's "checkin_reward" JSON gives them: one entry a day.
 */
public class TaskSignConfigInfo {
    public List<ItemSignInfo> signInfoList;
}
