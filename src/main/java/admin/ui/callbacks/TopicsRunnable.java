/*
 * Rebuilds ManageQuestion's topic list from the given topics, then selects the first entry and
 * loads its questions.
 */
package admin.ui.callbacks;

import com.pelsania.quizo.activities.admin.system.ManageQuestion;

import java.util.List;

/**
 * Mode 0, on the main thread: the stored topics fill ManageQuestion's spinner, or the placeholder
 * when there are none, and the first one's questions are listed.
 */
public final class TopicsRunnable implements Runnable {
    public final ManageQuestion activity;
    public final List<String> topics;
    public final int mode;

    public TopicsRunnable(ManageQuestion activity, List<String> topics, int mode) {
        this.activity = activity;
        this.topics = topics;
        this.mode = mode;
    }

    @Override
    public void run() {
        activity.topics.clear();
        if (topics == null || topics.isEmpty()) {
            activity.topics.add("No topics available");
        } else {
            activity.topics.addAll(topics);
        }
        // Notified before setSelection so the spinner knows the new items. Index 0 always exists
        // because the list has just received the topics or the placeholder, and the placeholder is
        // then also passed to loadQuestionsForTopic.
        activity.topicAdapter.notifyDataSetChanged();
        activity.topicSpinner.setSelection(0);
        activity.selectedTopic = activity.topics.get(0);
        activity.loadQuestionsForTopic(activity.selectedTopic);
    }
}
