/*
 * A plain holder with public, mutable fields; the constructor sets everything except id.
 */
package model;

/**
 * A question of the questions table: its topic, text, four options and the text of the right one.
 */
public class QuizQuestion {
    /**
     * Not set by the constructor, so it stays 0 until something assigns it.
     */
    public int id;
    public String topic;
    public String questionText;
    public String optionA;
    public String optionB;
    public String optionC;
    public String optionD;
    /**
     * Holds the option text itself; QuestionActivityClickListener builds it equal to one of the
     * four options.
     */
    public String correctAnswer;

    public QuizQuestion(String topic, String questionText, String optionA, String optionB,
                        String optionC, String optionD, String correctAnswer) {
        this.topic = topic;
        this.questionText = questionText;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.correctAnswer = correctAnswer;
    }
}
