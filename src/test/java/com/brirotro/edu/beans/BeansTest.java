/*
 * Checks that Question and Assignment map to and from JSON. A Question's options must survive
 * toJson and being passed back through the constructor. Gson must fill both beans from snake_case
 * keys into their camelCase fields.
 */
package com.brirotro.edu.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.util.Arrays;

import org.junit.Test;

public class BeansTest {

    @Test
    public void questionOptionsRoundTripAndGsonReadsItsKeys() {
        Question question = new Question(1, "Pick one", "[\"a\",\"b\"]", 1, 30, 0.5, 2, 0);
        assertEquals("[\"a\",\"b\"]", question.toJson());
        // A second Question is built from toJson's output, so its options list must equal the
        // first one's for the round trip to hold.
        assertEquals(question.options, new Question(1, "Pick one", question.toJson(), 1, 30, 0.5, 2, 0).options);

        // The keys id, question, correct_option and time_limit differ from the field names checked
        // below, so this fails if any key-to-field mapping is lost.
        Question read = new Gson().fromJson("{\"id\":9,\"question\":\"Why?\",\"options\":[\"x\",\"y\",\"z\"],"
                + "\"correct_option\":2,\"time_limit\":45,\"penalty\":0.25,\"marks\":3}", Question.class);
        assertEquals(9, read.questionId);
        assertEquals("Why?", read.questionText);
        assertEquals(Arrays.asList("x", "y", "z"), read.options);
        assertEquals(2, read.correctOption);
        assertEquals(45, read.timeLimit);
        // Comparing with zero tolerance is exact here because 0.25 and 3 are represented exactly
        // as doubles.
        assertEquals(0.25, read.penalty, 0);
        assertEquals(3, read.marks, 0);
    }

    @Test
    public void gsonReadsAnAssignment() {
        // "class" is a Java keyword, so its value is expected in className. last_date is expected
        // as the same raw string, not a parsed date.
        Assignment assignment = new Gson().fromJson("{\"id\":4,\"is_active\":true,\"is_submitted\":false,\"title\":\"Essay\","
                + "\"sub_title\":\"History\",\"last_date\":\"2026-05-01\",\"class\":\"8B\"}", Assignment.class);
        assertEquals(4, assignment.assignmentId);
        assertTrue(assignment.isActive);
        assertFalse(assignment.isSubmitted);
        assertEquals("Essay", assignment.title);
        assertEquals("History", assignment.subTitle);
        assertEquals("2026-05-01", assignment.lastDate);
        assertEquals("8B", assignment.className);
    }
}
