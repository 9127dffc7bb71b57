/*
 * Declares how quiz questions are stored, deleted and queried, including distinct topics,
 * per-topic counts and a randomly ordered fetch.
 */
package com.pelsania.quizo.dao;

import model.QuizQuestion;

import java.util.List;

public interface QuestionDao {
    long insertQuestion(QuizQuestion question);

    int deleteQuestion(QuizQuestion question);

    List<String> getDistinctTopics();

    List<QuizQuestion> getQuestionsByTopic(String selectedTopic);

    List<QuizQuestion> getRandomQuestionsByTopic(String topic);

    int getQuestionCountByTopic(String topic);
}
