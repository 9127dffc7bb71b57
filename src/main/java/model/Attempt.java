/*
 * One finished quiz of a user; all fields are fixed at construction except overallPoints, which is
 * filled in afterwards.
 */
package model;

/**
 * One finished quiz of a user (keyed by the user's email): its counts, the points it earned and
 * the user's running total after it.
 */
public class Attempt {
    public final long time;
    public final String topic;
    public final int correct;
    public final int wrong;
    public final int earned;
    public final String email;
    /**
     * Not set by the constructor, so it stays 0 until setOverallPoints is called.
     */
    public long overallPoints;

    public Attempt(long time, String topic, int correct, int wrong, int earned, String email) {
        this.time = time;
        this.topic = topic;
        this.correct = correct;
        this.wrong = wrong;
        this.earned = earned;
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public int getEarned() {
        return earned;
    }

    public void setOverallPoints(long overallPoints) {
        this.overallPoints = overallPoints;
    }
}
