/*
 * Robolectric test of an adviser's student list. A student signs in and saves a profile, a second
 * user signed in with 3 is assigned as that student's adviser through SERVER, and that user's Mine
 * tab then lists and opens the student.
 */
package com.caldaria.benben.ui.home_mine.student;

import static com.caldaria.benben.AppRun.*;
import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;

import com.caldaria.benben.R;
import com.caldaria.benben.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyStudentJobsTest {
    /** An adviser lists the assigned student and opens the student's read-only profile. */
    @Test
    public void adviserViewsStudent() {
        signIn("13130000031", 1);
        // The nickname, grade and single hobby saved here are what the list row and the detail
        // screen are checked against below.
        post("saveInfoUrl", Map.of("user_nickname", "学员甲", "is_read", "1", "xueli", "高中二年级", "hobby", "数学"));
        signIn("13130000032", 3);
        SERVER.assignAdviser("13130000031", "13130000032");
        MainActivity main = mineTab("13130000032", 3);
        click(main, R.id.ll_my_student);
        MyStudentActivity students = next(main);
        RecyclerView list = students.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("学员甲", text(row(list, 0), R.id.tv_user_name));
        click(row(list, 0));
        StudentDetailActivity detail = next(students);
        assertEquals("学员甲", text(detail, R.id.cet_nick_name));
        assertEquals("高中二年级", text(detail, R.id.tv_grade));
        // The one hobby saved above gives exactly one interest item.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_interest_item)).getAdapter().getItemCount());
    }
}
