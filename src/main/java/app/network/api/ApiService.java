/*
 * Declares the HTTP calls a Retrofit client makes to one backend: announcements, leave,
 * attendance, timetables, quizzes, syllabus, fees, gallery, chat messages, to-dos, profiles and
 * login. Retrofit turns each method into a Call<ResponseBody> built from its annotations. Nothing
 * is sent until the caller runs execute() or enqueue(), and a Call runs only once, so retrying
 * needs clone(). Each path starts with a slash and a shared version prefix and already carries
 * app=true, and annotated query values are appended after it with &. Nearly every call sends the
 * session token in the AUTH header. The SMS login, saveinfo, prospect, version-check and
 * sample-quiz calls do not, and responses come back as raw bodies that callers parse and close.
 */
package app.network.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Page is typed as a string, so it can be null and then disappears from the URL. For example,
     * id "5", role "student" and page "2" give
     * announcementsseenuserreportsapp?app=true&announcement_id=5&role=student&page=2.
     */
    @GET("/V2.16.1/announcementsseenuserreportsapp?app=true")
    Call<ResponseBody> getAnnouncementSeenReport(
            @Header("AUTH") String auth,
            @Query("announcement_id") String announcementId,
            @Query("role") String role,
            @Query("page") String page
    );


    /**
     * A RequestBody parameter skips Retrofit's converters, so the caller sets both the content and
     * the media type of what is posted.
     */
    @POST("/V2.16.1/announcementsingle?app=true")
    Call<ResponseBody> getAnnouncementDetail(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @GET("/V2.16.1/getannouncemendetailbyid?app=true")
    Call<ResponseBody> getAnnouncementById(
            @Header("AUTH") String auth,
            @Query("id") String id
    );

    /**
     * Retrofit URL-encodes the path value, so an id containing a slash becomes %2F instead of
     * adding a segment.
     */
    @PUT("/V2.16.1/announcements/{announcement_id}?app=true")
    Call<ResponseBody> updateAnnouncementById(
            @Header("AUTH") String auth,
            @Path("announcement_id") String id,
            @Body RequestBody body
    );

    /**
     * Removal goes through POST with a body rather than the DELETE verb used by deleteHoliday and
     * deleteQuiz, so the ids to remove travel inside the body.
     */
    @POST("/V2.16.1/deleteAnnouncementsAPI?app=true")
    Call<ResponseBody> deleteAnnouncements(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    /**
     * The boolean is written as the text true or false, for example is_pickup=false.
     * getRouteDetailsForStudent requests the same path without this key.
     */
    @GET("/V2.16.1/routedetailsforstudent/{userID}?app=true")
    Call<ResponseBody> getRouteDetailsByStudentId(
            @Header("AUTH") String auth,
            @Path("userID") String id,
            @Query("is_pickup") boolean isPickup
    );

    @GET("/V2.16.1/getroutestatus/{routeID}?app=true")
    Call<ResponseBody> getRouteStatusById(
            @Header("AUTH") String auth,
            @Path("routeID") String id
    );

    @GET("/V2.16.1/suggestions?app=true")
    Call<ResponseBody> getSuggestions(
            @Header("AUTH") String auth
    );

    /**
     * Same URL as getSuggestions, differing only by the id query. A null id therefore produces
     * exactly the request getSuggestions makes.
     */
    @GET("/V2.16.1/suggestions?app=true")
    Call<ResponseBody> getSuggestion(
            @Header("AUTH") String auth,
            @Query("id") String id
    );

    /**
     * Same path as the two suggestion reads; only the POST verb and the body mark this as an add.
     */
    @POST("/V2.16.1/suggestions?app=true")
    Call<ResponseBody> addSuggestion(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @POST("/V2.16.1/reply?app=true")
    Call<ResponseBody> addReply(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @GET("/V2.16.1/feedback?app=true")
    Call<ResponseBody> getFeedbacks(
            @Header("AUTH") String auth
    );

    @GET("/V2.16.1/getIndividualFeedback/{id}?app=true")
    Call<ResponseBody> getIndividualFeedback(
            @Header("AUTH") String auth,
            @Path("id") String id
    );

    /**
     * The two named text parts each get a form-data name, while the file part brings its own name
     * and filename from where the MultipartBody.Part was built. A null file part is skipped, so
     * feedback can go out without an attachment.
     */
    @Multipart
    @POST("/V2.16.1/feedback?app=true")
    Call<ResponseBody> addFeedback(
            @Header("AUTH") String auth,
            @Part("subject") RequestBody subject,
            @Part("description") RequestBody description,
            @Part MultipartBody.Part file
    );

    /**
     * saveStaffLeave and getStaffLeaveList post to the same path with the same parameter shape.
     * Whatever tells a save from a list request must therefore be carried in the body.
     */
    @POST("/V2.16.1/staffleave?app=true")
    Call<ResponseBody> saveStaffLeave(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @POST("/V2.16.1/staffleave?app=true")
    Call<ResponseBody> getStaffLeaveList(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @POST("/V2.16.1/leaveapplyapi?app=true")
    Call<ResponseBody> applyLeaveApi(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @POST("/V2.16.1/leavedetailstatusapi?app=true")
    Call<ResponseBody> getLeaveDetailStatus(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @GET("/V2.16.1/leavelistingapp?app=true")
    Call<ResponseBody> getLeaveListingApp(
            @Header("AUTH") String auth
    );

    /**
     * Same URL as getLeaveListingApp, adding standard and division filters. With both set to null
     * the two methods send identical requests.
     */
    @GET("/V2.16.1/leavelistingapp?app=true")
    Call<ResponseBody> getLeaveList(
            @Header("AUTH") String auth,
            @Query("standard") String standard,
            @Query("division") String division
    );

    /**
     * No body is declared, so Retrofit sends an empty body with this PUT. The int is always sent,
     * for example passing 0 yields isapprove=0.
     */
    @PUT("/V2.16.1/approveleave/{leaveID}?app=true")
    Call<ResponseBody> approveLeave(
            @Header("AUTH") String auth,
            @Path("leaveID") String id,
            @Query("isapprove") int isApprove
    );

    /**
     * applyLeaveShort and applyLeaveFull post to the same multipart endpoint. The full form adds a
     * student_id part, and either attachment may be null to leave the file out.
     */
    @Multipart
    @POST("/V2.16.1/applyleave?app=true")
    Call<ResponseBody> applyLeaveShort(
            @Header("AUTH") String auth,
            @Part("user_id") RequestBody userId,
            @Part("start_date") RequestBody startDate,
            @Part("end_date") RequestBody endDate,
            @Part("reason") RequestBody reason,
            @Part("comment") RequestBody comment,
            @Part MultipartBody.Part attachment
    );

    @Multipart
    @POST("/V2.16.1/applyleave?app=true")
    Call<ResponseBody> applyLeaveFull(
            @Header("AUTH") String auth,
            @Part("user_id") RequestBody userId,
            @Part("start_date") RequestBody startDate,
            @Part("end_date") RequestBody endDate,
            @Part("reason") RequestBody reason,
            @Part("comment") RequestBody comment,
            @Part("student_id") RequestBody studentId,
            @Part MultipartBody.Part attachment
    );

    @POST("/V2.16.1/getScheduleFacultyList?app=true")
    Call<ResponseBody> getScheduleFacultyList(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @POST("/V2.16.1/getScheduleSubjectList?app=true")
    Call<ResponseBody> getScheduleSubjectList(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @POST("/V2.16.1/scheduleAction?app=true")
    Call<ResponseBody> addSchedule(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @POST("/V2.16.1/getAssignmentSubjectList?app=true")
    Call<ResponseBody> getAssignmentSubjectList(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @POST("/V2.16.1/getSyllabusSubjectList?app=true")
    Call<ResponseBody> getSyllabusSubjectList(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @POST("/V2.16.1/getSyllabusFacultyList?app=true")
    Call<ResponseBody> getSyllabusFacultyList(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @POST("/V2.16.1/getAssignmentFacultyList?app=true")
    Call<ResponseBody> getAssignmentFacultyList(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    /**
     * A POST with no body parameter, so Retrofit sends an empty request body and the AUTH token is
     * the only input.
     */
    @POST("/V2.16.1/getAnnouncmentFacultyList?app=true")
    Call<ResponseBody> getAnnouncmentFacultyList(
            @Header("AUTH") String auth
    );

    @POST("/V2.16.1/topicAPI?app=true")
    Call<ResponseBody> getTopicAPI(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    /**
     * Paged read of subtopics. The int page_no cannot be null, so it is sent every time, for
     * example page_no=1. addSubTopic posts to the same path without it.
     */
    @POST("/V2.16.1/subtopic?app=true")
    Call<ResponseBody> getSubTopic(
            @Header("AUTH") String auth,
            @Body RequestBody body,
            @Query("page_no") int pageNo
    );

    @POST("/V2.16.1/subtopic?app=true")
    Call<ResponseBody> addSubTopic(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @POST("/V2.16.1/updatepaiddata?app=true")
    Call<ResponseBody> updatePaidData(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @POST("/V2.16.1/studentduedatemissreport?app=true")
    Call<ResponseBody> getStudentDueDateMissReport(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @GET("/V2.16.1/getquiz?app=true")
    Call<ResponseBody> getQuizList(
            @Header("AUTH") String auth
    );

    @POST("/V2.16.1/quizScoreStatus?app=true")
    Call<ResponseBody> getQuizScoreStatus(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @POST("/V2.16.1/updatetransactionstatus?app=true")
    Call<ResponseBody> updateTransactionStatus(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    /**
     * Like the other page_no methods here, paging rides in the query string while the filters go
     * in the posted body.
     */
    @POST("/V2.16.1/getAssignmentListAPI?app=true")
    Call<ResponseBody> getAssignmentListAPI(
            @Header("AUTH") String auth,
            @Body RequestBody body,
            @Query("page_no") int pageNo
    );

    @POST("/V2.16.1/createWork?app=true")
    Call<ResponseBody> createWork(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    /**
     * questionAPI is shared with saveQuestion. This variant adds page_no, and saveQuestion posts
     * without it.
     */
    @POST("/V2.16.1/questionAPI?app=true")
    Call<ResponseBody> getQuestionAPI(
            @Header("AUTH") String auth,
            @Body RequestBody body,
            @Query("page_no") int pageNo
    );

    @POST("/V2.16.1/getStudentAssignmentListAPI?app=true")
    Call<ResponseBody> getStudentAssignmentListAPI(
            @Header("AUTH") String auth,
            @Body RequestBody body,
            @Query("page_no") int pageNo
    );

    /**
     * Posts to syllabusAPI with no page_no, unlike the paged syllabus list calls that follow.
     */
    @POST("/V2.16.1/syllabusAPI?app=true")
    Call<ResponseBody> syllabusAPI(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @POST("/V2.16.1/getStudentSyllabusListAPI?app=true")
    Call<ResponseBody> getStudentSyllabusListAPI(
            @Header("AUTH") String auth,
            @Body RequestBody body,
            @Query("page_no") int pageNo
    );

    @POST("/V2.16.1/getSyllabusListAPI?app=true")
    Call<ResponseBody> getSyllabusListAPI(
            @Header("AUTH") String auth,
            @Body RequestBody body,
            @Query("page_no") int pageNo
    );

    @POST("/V2.16.1/getSyllabusDetailsListAPI?app=true")
    Call<ResponseBody> getSyllabusDetailsListAPI(
            @Header("AUTH") String auth,
            @Body RequestBody body,
            @Query("page_no") int pageNo
    );

    @POST("/V2.16.1/updateQuizClass?app=true")
    Call<ResponseBody> updateQuizClass(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    /**
     * clickAd, getInterstitialAd and updateadviewstate make up the ad calls. Only the read is a
     * GET, and the other two post a caller-built body.
     */
    @POST("/V2.16.1/clickAd?app=true")
    Call<ResponseBody> clickAd(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @GET("/V2.16.1/getInterstitialAd?app=true")
    Call<ResponseBody> getInterstitialAd(
            @Header("AUTH") String auth
    );

    @POST("/V2.16.1/updateadviewstate?app=true")
    Call<ResponseBody> updateadviewstate(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    /**
     * ddMessageFetch and ddMessageList declare the same verb, path, header, body and page query,
     * so they send identical requests.
     */
    @POST("/V2.16.1/ddMessage?app=true")
    Call<ResponseBody> ddMessageFetch(
            @Header("AUTH") String auth,
            @Body RequestBody body,
            @Query("page_no") int pageNo
    );

    /**
     * ddchatList, ddchatFetch and ddChatSave all post a body to ddChat. The three can only be told
     * apart by what the caller puts in that body.
     */
    @POST("/V2.16.1/ddChat?app=true")
    Call<ResponseBody> ddchatList(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @POST("/V2.16.1/ddType?app=true")
    Call<ResponseBody> getDDType(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    /**
     * Six named text parts plus an optional attachment. addDDMessageForStudents posts to the same
     * endpoint but sends student_ids and omits user_id and children_id.
     */
    @Multipart
    @POST("/V2.16.1/ddMessageAdd?app=true")
    Call<ResponseBody> addDDMessage(
            @Header("AUTH") String auth,
            @Part("action") RequestBody action,
            @Part("user_id") RequestBody userId,
            @Part("date") RequestBody date,
            @Part("type_id") RequestBody typeId,
            @Part("description") RequestBody description,
            @Part("children_id") RequestBody childrenId,
            @Part MultipartBody.Part attachment
    );

   @POST("/V2.16.1/ddChat?app=true")
    Call<ResponseBody> ddchatFetch(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

   @GET("/V2.16.1/standards?app=true")
    Call<ResponseBody> getStandardDivisionSubjects(
            @Header("AUTH") String auth
    );
   /**
    * All three filters are strings, so any left null drops out and only the remaining keys reach
    * the server.
    */
   @GET("/V2.16.1/periodInfo?app=true")
    Call<ResponseBody> getPeriodInfo(
            @Header("AUTH") String auth,
            @Query("standard") String standard,
            @Query("division") String division,
            @Query("date") String date
    );
   @GET("/V2.16.1/periodInfoFromPeId?app=true")
    Call<ResponseBody> getPeriodInfoFromId(
            @Header("AUTH") String auth,
            @Query("period_id") String periodId
    );
    @GET("/V2.16.1/resultBystudentid?app=true")
    Call<ResponseBody> getStudentResultFlutter(
            @Header("AUTH") String auth,
            @Query("user_id") String userId
    );

    /**
     * Both ids are ints and always present, for example quiz_id=7&page_no=1.
     */
    @GET("/V2.16.1/getQuizScore?app=true")
    Call<ResponseBody> getQuizScore(
            @Header("AUTH") String auth,
            @Query("quiz_id") int quizId,
            @Query("page_no") int pageNo
    );

   @POST("/V2.16.1/getsinglequizscore?app=true")
    Call<ResponseBody> getSingleQuizScore(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    /**
     * getListRollNumber uses the same endpoint and adds period_id. With a null periodId the two
     * requests are the same.
     */
    @GET("/V2.16.1/listRollno?app=true")
    Call<ResponseBody> getListRollNo(
            @Header("AUTH") String auth,
            @Query("division") String division,
            @Query("standard") String standard,
            @Query("attendance_date") String attendanceDate
    );

    /**
     * getExaminations, getExaminationList, getExaminationById and getExaminationListWithPage all
     * GET examinations. Each sends a different set of query keys: standard and division, id,
     * standard alone, or page_no.
     */
    @GET("/V2.16.1/examinations?app=true")
    Call<ResponseBody> getExaminations(
            @Header("AUTH") String auth,
            @Query("standard") String standard,
            @Query("division") String division
    );

    @GET("/V2.16.1/examinations?app=true")
    Call<ResponseBody> getExaminationList(
            @Header("AUTH") String auth,
            @Query("id") String id
    );

    @GET("/V2.16.1/examinations?app=true")
    Call<ResponseBody> getExaminationById(
            @Header("AUTH") String auth,
            @Query("standard") String standard
    );

    @POST("/V2.16.1/getpayableamount?app=true")
    Call<ResponseBody> getPayableAmount(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @GET("/V2.16.1/examinations?app=true")
    Call<ResponseBody> getExaminationListWithPage(
            @Header("AUTH") String auth,
            @Query("page_no") int pageNo
    );

    /**
     * Month and year go out as plain integers with no range check here, so zero or an out-of-range
     * month reaches the server unchanged.
     */
    @GET("/V2.16.1/getDailyAttendance?app=true")
    Call<ResponseBody> getDailyAttendance(
            @Header("AUTH") String auth,
            @Query("user_id") String userId,
            @Query("month") int month,
            @Query("year") int year
    );

   @POST("/V2.16.1/getAttendanceCountMonthWise?app=true")
    Call<ResponseBody> getAttendanceCountMonthWise(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

   /**
    * getAttandanceById and getAttandance read the same attendances endpoint, one by id and the
    * other by student and date.
    */
   @GET("/V2.16.1/attendances?app=true")
    Call<ResponseBody> getAttandanceById(
            @Header("AUTH") String auth,
            @Query("id") String id
    );

  @POST("/V2.16.1/getinstallmentsbyclass?app=true")
    Call<ResponseBody> getInstallmentByClass(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

   /**
    * Holidays share one resource path. Add and list use the bare path, while edit and delete put
    * the id in it.
    */
   @POST("/V2.16.1/holidays?app=true")
    Call<ResponseBody> addHoliday(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

   @GET("/V2.16.1/holidays?app=true")
    Call<ResponseBody> getHolidays(
            @Header("AUTH") String auth
    );

   @DELETE("/V2.16.1/holidays/{holiday_id}?app=true")
    Call<ResponseBody> deleteHoliday(
            @Header("AUTH") String auth,
            @Path("holiday_id") String id
    );

  @PUT("/V2.16.1/holidays/{holiday_id}?app=true")
    Call<ResponseBody> editHoliday(
            @Header("AUTH") String auth,
            @Path("holiday_id") String id,
            @Body RequestBody body
    );

   @GET("/V2.16.1/ttForAdmin?app=true")
    Call<ResponseBody> getTimeTable(
            @Header("AUTH") String auth,
            @Query("date") String date,
            @Query("standard") String standard,
            @Query("division") String division
    );

    /**
     * The student id fills the path segment and the date rides as a query value. The date string
     * is passed through exactly as the caller formatted it.
     */
    @GET("/V2.16.1/ttForApp/{student_id}?app=true")
    Call<ResponseBody> getTimeTableForParent(
            @Header("AUTH") String auth,
            @Path("student_id") String id,
            @Query("date") String date
    );

    /**
     * The path placeholder is named period_id but is filled from the workId argument. The token
     * argument supplies the AUTH header.
     */
    @DELETE("/V2.16.1/deleteWork/{period_id}?app=true")
    Call<ResponseBody> deleteHomework(@Header("AUTH") String token, @Path("period_id") String workId);

    @GET("/V2.16.1/homeworkseenuserreportsapp?app=true")
    Call<ResponseBody> getHomeworkSeenReport(
            @Header("AUTH") String auth,
            @Query("homework_id") String homeworkId,
            @Query("role") String role,
            @Query("page") String page
    );

    /**
     * updateWork is addressed by id in the path and sent as a PUT, while createWork posts to its
     * own path.
     */
    @PUT("/V2.16.1/updateWork/{homework_id}?app=true")
    Call<ResponseBody> updateWorkPut(
            @Header("AUTH") String auth,
            @Path("homework_id") String id,
            @Body RequestBody body
    );

   /**
    * studentsearch backs eight methods here, and each fills a different mix of the user_id,
    * standard, division, first_name and parent_id filters. Null string filters are dropped, so two
    * methods given matching non-null values send the same request.
    */
   @GET("/V2.16.1/studentsearch?app=true")
    Call<ResponseBody> getCompleteUserDetails(
            @Header("AUTH") String auth,
            @Query("user_id") String userId
    );

    @POST("/V2.16.1/getPeriodList?app=true")
    Call<ResponseBody> getPeriodList(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

   @GET("/V2.16.1/listRollno?app=true")
    Call<ResponseBody> getListRollNumber(
            @Header("AUTH") String auth,
            @Query("division") String division,
            @Query("standard") String standard,
            @Query("attendance_date") String attendanceDate,
            @Query("period_id") String periodId
    );

    @GET("/V2.16.1/getdifficulty?app=true")
    Call<ResponseBody> getDifficultyLevels(
            @Header("AUTH") String auth
    );

    /**
     * Fetches questions for building a quiz. saveQuizInfo then posts the result, and
     * getDifficultyLevels supplies the levels a caller may pick from.
     */
    @POST("/V2.16.1/quesforapp?app=true")
    Call<ResponseBody> getQuestionsForApp(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @POST("/V2.16.1/savequizinfo?app=true")
    Call<ResponseBody> saveQuizInfo(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

   /**
    * The category id is an int, so it is always sent, for example cat_id=3. getAlbums likewise
    * always sends parent_id.
    */
   @GET("/V2.16.1/galleryimage?app=true")
    Call<ResponseBody> getImages(
            @Header("AUTH") String auth,
            @Query("cat_id") int categoryId
    );

    @POST("/V2.16.1/deletegalleryimageapi?app=true")
    Call<ResponseBody> deleteGalleryImageById(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @GET("/V2.16.1/category?app=true")
    Call<ResponseBody> getAlbums(
            @Header("AUTH") String auth,
            @Query("parent_id") int parentId
    );

    @POST("/V2.16.1/updatepickuppointid?app=true")
    Call<ResponseBody> updatePickupPointId(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    /**
     * Same path as getImages, but POST with a body stores images instead of listing them.
     */
    @POST("/V2.16.1/galleryimage?app=true")
    Call<ResponseBody> saveGalleryImages(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

   @GET("/V2.16.1/studentlist/{parent_id}?app=true")
    Call<ResponseBody> getStudentListDropDown(
            @Header("AUTH") String auth,
            @Path("parent_id") String id
    );

   /**
    * updateNotification and fetchNotifications post to the same notification path. Any difference
    * between them lies in the body.
    */
   @POST("/V2.16.1/notification?app=true")
    Call<ResponseBody> updateNotification(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    /**
     * Unlike the SMS login calls below, password login still carries an AUTH header.
     */
    @POST("/V2.16.1/login?app=true")
    Call<ResponseBody> login(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    /**
     * No AUTH header: the SMS login-code calls and smsLogin work from the posted body alone.
     */
    @POST("/V2.16.1/smslogincode?app=true")
    Call<ResponseBody> smsLoginCode(@Body RequestBody body);

    @POST("/V2.16.1/smsloginnewcode?app=true")
  Call<ResponseBody> smsLoginNewCode(@Body RequestBody body);

    /**
     * Both path segments come from arguments. The user type picks the resource, for example
     * user_type "staff" and user_id "12" give /staff/12. Each value is URL-encoded, so neither can
     * add extra segments.
     */
    @GET("/V2.16.1/{user_type}/{user_id}?app=true")
    Call<ResponseBody> getUserDetailsById(
            @Header("AUTH") String auth,
            @Path("user_type") String userType,
            @Path("user_id") String id
    );

    /**
     * PUT keyed by user id in the path; the body carries the push id to register.
     */
    @PUT("/V2.16.1/pushNotificationId/{user_id}?app=true")
    Call<ResponseBody> sendPlayerId(
            @Header("AUTH") String auth,
            @Path("user_id") String id,
            @Body RequestBody body
    );

    @GET("/V2.16.1/getlistingapp?app=true")
    Call<ResponseBody> getNotification(
            @Header("AUTH") String auth,
            @Query("user_id") String id
    );

    @POST("/V2.16.1/logout?app=true")
    Call<ResponseBody> logout(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @POST("/V2.16.1/forgotpassword?app=true")
    Call<ResponseBody> forgotPassword(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @GET("/V2.16.1/getStaffListAPI?app=true")
    Call<ResponseBody> getAnnouncementStaffList(
            @Header("AUTH") String auth
    );

    @GET("/V2.16.1/attendanceDivision?app=true")
    Call<ResponseBody> getAttendanceDivisions(
            @Header("AUTH") String auth,
            @Query("standard") String standard
    );

    @GET("/V2.16.1/staffrights_app/{user_id}?app=true")
    Call<ResponseBody> getStaffDetailsById(
            @Header("AUTH") String auth,
            @Path("user_id") String id
    );

    @POST("/V2.16.1/announcements?app=true")
    Call<ResponseBody> createAnnouncement(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @POST("/V2.16.1/announcementmultiple?app=true")
    Call<ResponseBody> getAnnouncementsChats(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    /**
     * Ads are paged through the int page_no, which always appears in the query.
     */
    @GET("/V2.16.1/getnotificationinfinitead?app=true")
    Call<ResponseBody> getAds(
            @Header("AUTH") String auth,
            @Query("page_no") int pageNo
    );

    @GET("/V2.16.1/todo?app=true")
    Call<ResponseBody> getToDo(
            @Header("AUTH") String auth,
            @Query("reminder_date") String date
    );

    /**
     * is_weekly is sent as true or false on every call. getTimeTableStaffByDate hits the same path
     * and leaves the key out.
     */
    @GET("/V2.16.1/ttForStaff?app=true")
    Call<ResponseBody> getTimeTableStaff(
            @Header("AUTH") String auth,
            @Query("date") String date,
            @Query("is_weekly") boolean is_weekly
    );

    /**
     * The query key is student_id although the argument is named listStudentId. Whatever string
     * the caller builds is sent as that single value.
     */
    @GET("/V2.16.1/attendances?app=true")
    Call<ResponseBody> getAttandance(
            @Header("AUTH") String auth,
            @Query("student_id") String listStudentId,
            @Query("attendance_date") String date
    );

    @POST("/V2.16.1/attendance?app=true")
    Call<ResponseBody> saveAttendance(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @GET("/V2.16.1/studentsearch?app=true")
    Call<ResponseBody> getStandardList(
            @Header("AUTH") String auth,
            @Query("standard") String standard
    );

    @POST("/V2.16.1/updateStatus?app=true")
    Call<ResponseBody> changeStatusIsActive(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    /**
     * Despite the method name, this queries studentsearch with standard and division, the same
     * request getAttendanceStandardList makes when its first_name is null.
     */
    @GET("/V2.16.1/studentsearch?app=true")
    Call<ResponseBody> getAttandancePeriodWise(
            @Header("AUTH") String auth,
            @Query("standard") String standard,
            @Query("division") String division
    );

    @GET("/V2.16.1/gettotalpaymentapi?app=true")
    Call<ResponseBody> getTotalPayment(
            @Header("AUTH") String auth
    );

    @GET("/V2.16.1/studentsearch?app=true")
    Call<ResponseBody> getDrawerData(
            @Header("AUTH") String auth,
            @Query("first_name") String firstName
    );

    @GET("/V2.16.1/studentsearch?app=true")
    Call<ResponseBody> getAttendanceStandardList(
            @Header("AUTH") String auth,
            @Query("standard") String standard,
            @Query("division") String division,
            @Query("first_name") String firstName
    );

    @GET("/V2.16.1/routedetails/{routeID}?app=true")
    Call<ResponseBody> routeDetails(
            @Header("AUTH") String auth,
            @Path("routeID") String routeId
    );

    /**
     * Seven filters, with only the int page_no always present. For example, title "exam", page 1
     * and every other filter null give ?app=true&title=exam&page_no=1. The key "for" is written
     * literally.
     */
    @GET("/V2.16.1/getannouncementsearchad?app=true")
    Call<ResponseBody> getAnnouncementSearchAds(
            @Header("AUTH") String auth,
            @Query("title") String title,
            @Query("start_date") String startDate,
            @Query("end_date") String endDate,
            @Query("created_by") String createdBy,
            @Query("for") String forValue,
            @Query("page_no") int pageNo
    );

    @GET("/V2.16.1/getCompanyStudentApi?app=true")
    Call<ResponseBody> getCompanyStudentApi(
            @Header("AUTH") String auth
    );

    @POST("/V2.16.1/todo?app=true")
    Call<ResponseBody> createTodo(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @POST("/V2.16.1/deletetodo?app=true")
    Call<ResponseBody> deleteTodoApi(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @GET("/V2.16.1/getStaffCompanyApi?app=true")
    Call<ResponseBody> getStaffCompanyApi(
            @Header("AUTH") String auth
    );

    /**
     * The category id travels as a text part beside the image part, and a null image part is
     * simply omitted.
     */
    @Multipart
    @POST("/V2.16.1/uploadgalleryimagesapi?app=true")
    Call<ResponseBody> uploadGalleryImageApi(
            @Header("AUTH") String auth,
            @Part("category_id") RequestBody categoryId,
            @Part MultipartBody.Part image
    );

   /**
    * Status changes use PUT on updatetodostatus with the to-do identified in the body. updateTodo
    * instead puts the id in the path.
    */
   @PUT("/V2.16.1/updatetodostatus?app=true")
    Call<ResponseBody> changeTodoStatus(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @POST("/V2.16.1/usersearch?app=true")
    Call<ResponseBody> getusersearch(
            @Header("AUTH") String auth,@Body RequestBody body
    );

    @Headers("Transfer-Encoding: chunked")
    @Multipart
    @POST("/V2.16.1/uploadfile?app=true")
    Call<ResponseBody> upload(
            @Header("AUTH") String auth,
            @Part("upload_type") RequestBody uploadType,
            @Part MultipartBody.Part file
    );

    /**
     * Four named text parts and an optional file. A null part is dropped, so a profile can be
     * edited without sending a new picture.
     */
    @Multipart
    @POST("/V2.16.1/editprofile?app=true")
    Call<ResponseBody> editProfile(@Header("AUTH") String auth,
                                   @Part("user_id") RequestBody user_id,
                                   @Part("phone_no") RequestBody phone_No,
                                   @Part("email") RequestBody email,
                                   @Part("address_line_1") RequestBody address,
                                   @Part MultipartBody.Part file);

    /**
     * Same uploadfile path as upload, but with neither the upload_type part nor the chunked
     * header.
     */
    @Multipart
    @POST("/V2.16.1/uploadfile?app=true")
    Call<ResponseBody> uploadDDImage(@Header("AUTH") String auth,
                                     @Part MultipartBody.Part file);

    @POST("/V2.16.1/ddChat?app=true")
    Call<ResponseBody> ddChatSave(@Header("AUTH") String auth, @Body RequestBody requestBody);

    /**
     * Despite the name, this is a GET that reads result with user, type and id filters and sends
     * no marks.
     */
    @GET("/V2.16.1/result?app=true")
    Call<ResponseBody> editSubjectMark(@Header("AUTH") String auth,
                                       @Query("user_id") String userId,
                                       @Query("user_type") String userType,
                                       @Query("id") String id);

    @GET("/V2.16.1/getstudentfeesstructureapi/{user_id}?app=true")
    Call<ResponseBody> getStudentFeeStructure(@Header("AUTH") String auth,
                                               @Path("user_id") String id);

    @GET("/V2.16.1/studentsearch?app=true")
    Call<ResponseBody> getStudentIdDetail(@Header("AUTH") String auth,
                                      @Query("user_id") String user_id);

    /**
     * Albums are created at createcategory, while updateAlbum and deleteAlbum address category by
     * id.
     */
    @POST("/V2.16.1/createcategory?app=true")
    Call<ResponseBody> createAlbum(@Header("AUTH") String auth,
                                   @Body RequestBody body);

    @GET("/V2.16.1/getstudentfeesinstallmentsapi/{user_id}?app=true")
    Call<ResponseBody> getStudentFeeInstallmentsDetailApi(@Header("AUTH")String auth,
                                                          @Path("user_id") String id);

    @GET("/V2.16.1/getCompanyDetailsStudentApi?app=true")
    Call<ResponseBody> getCompanyDetailsStudentApi(@Header("AUTH")String auth,@Query("id") String id);

    @GET("/V2.16.1/getStaffCompanyDetailsApi?app=true")
    Call<ResponseBody> getStaffCompanyDetails(@Header("AUTH")String auth,@Query("id") String id);

    /**
     * PUT keyed by the to-do id in the path, with the changes in the body.
     */
    @PUT("/V2.16.1/todo/{id}?app=true")
    Call<ResponseBody> updateTodo(@Header("AUTH")String auth,@Path("id") String id, @Body RequestBody body);

    @DELETE("/V2.16.1/deletequiz/{id}?app=true")
    Call<ResponseBody> deleteQuiz(@Header("AUTH")String auth,@Path("id") String id);

    /**
     * getPublicAnnouncement and getContentDetails declare the same verb, path, header, body and
     * page query.
     */
    @POST("/V2.16.1/contentdetails?app=true")
    Call<ResponseBody> getPublicAnnouncement(@Header("AUTH")String auth,@Body RequestBody body,@Query("page_no") int pageNo);

    /**
     * Takes no arguments and sends no AUTH header, so it can be called before login.
     */
    @GET("/V2.16.1/getSampleQuiz?app=true")
    Call<ResponseBody> getSampleQuiz();

    @POST("/V2.16.1/trash?app=true")
    Call<ResponseBody> trash(@Header("AUTH")String auth,@Body RequestBody body);

    /**
     * Same request as getSyllabusFacultyList; only the method name differs.
     */
    @POST ("/V2.16.1/getSyllabusFacultyList?app=true")
    Call<ResponseBody> getSyllabusFacultyListReturn(@Header("AUTH")String auth,@Body RequestBody body);

 @POST ("/V2.16.1/isAgree?app=true")
    Call<ResponseBody> isAgree(@Header("AUTH")String auth,@Body RequestBody body);

    @POST ("/V2.16.1/applyOrCancelJobApplicationApi?app=true")
    Call<ResponseBody> applyOrCancelJobApplicationApi(@Header("AUTH")String auth,@Body RequestBody body);

    /**
     * Sends the app's version code as a string query. checkAndroidVersion sends the same key to
     * its own path without a token.
     */
    @GET("/V2.16.1/getschoolinfo?app=true")
    Call<ResponseBody> getSchoolInfo(
            @Header("AUTH") String auth,
            @Query("android_version_code") String versionCode
    );

    @GET("/V2.16.1/notificationRead?app=true")
    Call<ResponseBody> readNotification(
            @Header("AUTH") String auth,
            @Query("id") String id
    );

    @POST("/V2.16.1/leavetype?app=true")
    Call<ResponseBody> getLeaveTypes(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    /**
     * The int album id is written into the path as decimal text, for example 14 becomes
     * category/14.
     */
    @PUT("/V2.16.1/category/{albumID}?app=true")
    Call<ResponseBody> updateAlbum(
            @Header("AUTH") String auth,
            @Path("albumID") int albumId,
            @Body RequestBody body
    );

    @DELETE("/V2.16.1/category/{albumID}?app=true")
    Call<ResponseBody> deleteAlbum(
            @Header("AUTH") String auth,
            @Path("albumID") int albumId
    );

    /**
     * Six methods post to studentFeedback. The ForStudent variants add stu_user_id, and the page
     * variants add page_no. The post and submit pairs are otherwise identical, so the body must
     * tell them apart.
     */
    @POST("/V2.16.1/studentFeedback?app=true")
    Call<ResponseBody> getStudentFeedbackPageForStudent(
            @Header("AUTH") String auth,
            @Body RequestBody body,
            @Query("page_no") int pageNo,
            @Query("stu_user_id") String studentUserId
    );

    @POST("/V2.16.1/studentFeedback?app=true")
    Call<ResponseBody> postStudentFeedbackForStudent(
            @Header("AUTH") String auth,
            @Body RequestBody body,
            @Query("stu_user_id") String studentUserId
    );

    @POST("/V2.16.1/studentFeedback?app=true")
    Call<ResponseBody> submitStudentFeedbackForStudent(
            @Header("AUTH") String auth,
            @Body RequestBody body,
            @Query("stu_user_id") String studentUserId
    );

    @POST("/V2.16.1/studentFeedback?app=true")
    Call<ResponseBody> getStudentFeedbackPage(
            @Header("AUTH") String auth,
            @Body RequestBody body,
            @Query("page_no") int pageNo
    );

    @POST("/V2.16.1/studentFeedback?app=true")
    Call<ResponseBody> postStudentFeedback(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @POST("/V2.16.1/studentFeedback?app=true")
    Call<ResponseBody> submitStudentFeedback(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    /**
     * Six named text parts and an optional photo. A null part is skipped, so only the fields the
     * caller supplies are sent.
     */
    @Multipart
    @POST("/V2.16.1/studentUpdateApi?app=true")
    Call<ResponseBody> updateStudentProfile(
            @Header("AUTH") String auth,
            @Part("user_id") RequestBody userId,
            @Part("email") RequestBody email,
            @Part("phone_no") RequestBody phoneNo,
            @Part("gender") RequestBody gender,
            @Part("address_line_1") RequestBody address,
            @Part("user_name") RequestBody userName,
            @Part MultipartBody.Part file
    );

    @Multipart
    @POST("/V2.16.1/ddMessageAdd?app=true")
    Call<ResponseBody> addDDMessageForStudents(
            @Header("AUTH") String auth,
            @Part("action") RequestBody action,
            @Part("date") RequestBody date,
            @Part("type_id") RequestBody typeId,
            @Part("student_ids") RequestBody studentIds,
            @Part("description") RequestBody description,
            @Part MultipartBody.Part attachment
    );

    /**
     * The user id sits in the path and the password data in the body.
     */
    @PUT("/V2.16.1/changePassword/{id}?app=true")
    Call<ResponseBody> changePassword(
            @Header("AUTH") String auth,
            @Path("id") String id,
            @Body RequestBody body
    );

    /**
     * Authenticated by an app_name header instead of AUTH. The staging flag is always written as
     * true or false.
     */
    @POST("/V2.16.1/studentprospectsapi?app=true")
    Call<ResponseBody> submitStudentProspect(
            @Header("app_name") String appName,
            @Query("staging") boolean staging,
            @Body RequestBody body
    );

    /**
     * Like submitStudentProspect, this sends only app_name as a header, but it has no staging
     * query.
     */
    @POST("/V2.16.1/studentprospectspaymentapi?app=true")
    Call<ResponseBody> submitStudentProspectPayment(
            @Header("app_name") String appName,
            @Body RequestBody body
    );

    @POST("/V2.16.1/smslogin?app=true")
    Call<ResponseBody> smsLogin(@Body RequestBody body);

    @POST("/V2.16.1/ddMessage?app=true")
    Call<ResponseBody> ddMessageList(
            @Header("AUTH") String auth,
            @Body RequestBody body,
            @Query("page_no") int pageNo
    );

    /**
     * Posts with no header at all, so only the body identifies the caller.
     */
    @POST("/V2.16.1/saveinfo?app=true")
    Call<ResponseBody> saveInfo(@Body RequestBody body);

    /**
     * A POST with no body parameter, so Retrofit sends an empty body. The request carries two
     * headers plus the staging flag.
     */
    @POST("/V2.16.1/munimjiStudentRenewalDetails?app=true")
    Call<ResponseBody> getStudentRenewalDetails(
            @Header("AUTH") String auth,
            @Header("app_name") String appName,
            @Query("staging") boolean staging
    );

    @POST("/V2.16.1/munimjiStudentRenewalDetailsUpdate?app=true")
    Call<ResponseBody> updateStudentRenewalDetails(
            @Header("AUTH") String auth,
            @Header("app_name") String appName,
            @Body RequestBody body
    );

    @POST("/V2.16.1/contentdetails?app=true")
    Call<ResponseBody> getContentDetails(
            @Header("AUTH") String auth,
            @Body RequestBody body,
            @Query("page_no") int pageNo
    );

    @POST("/V2.16.1/questionAPI?app=true")
    Call<ResponseBody> saveQuestion(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    /**
     * PUT with only a path id, so an empty body is sent, the same as approveLeave.
     */
    @PUT("/V2.16.1/cancelleave/{leaveID}?app=true")
    Call<ResponseBody> cancelLeave(
            @Header("AUTH") String auth,
            @Path("leaveID") String leaveId
    );

    @GET("/V2.16.1/studentsearch?app=true")
    Call<ResponseBody> searchStudentByStandardAndName(
            @Header("AUTH") String auth,
            @Query("standard") String standard,
            @Query("first_name") String firstName
    );

    @GET("/V2.16.1/studentsearch?app=true")
    Call<ResponseBody> searchStudentByParentId(
            @Header("AUTH") String auth,
            @Query("parent_id") String parentId
    );

    /**
     * Needs no token, so the version check can run before the user signs in.
     */
    @GET("/V2.16.1/checkandroidversion?app=true")
    Call<ResponseBody> checkAndroidVersion(
            @Query("android_version_code") String versionCode
    );

    /**
     * Two headers are sent together. The order of the parameters does not change which header gets
     * which value.
     */
    @POST("/V2.16.1/AdRemoveUpdateTransaction?app=true")
    Call<ResponseBody> adRemoveUpdateTransaction(
            @Header("app_name") String appName,
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @POST("/V2.16.1/notificationduedatemiss?app=true")
    Call<ResponseBody> notificationDueDateMiss(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @GET("/V2.16.1/ttForStaff?app=true")
    Call<ResponseBody> getTimeTableStaffByDate(
            @Header("AUTH") String auth,
            @Query("date") String date
    );

    @GET("/V2.16.1/routelist?app=true")
    Call<ResponseBody> getRouteList(
            @Header("AUTH") String auth
    );

    @POST("/V2.16.1/followUpApi?app=true")
    Call<ResponseBody> followUp(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    /**
     * Same path as getRouteDetailsByStudentId but without is_pickup, so the query carries only
     * app=true.
     */
    @GET("/V2.16.1/routedetailsforstudent/{userID}?app=true")
    Call<ResponseBody> getRouteDetailsForStudent(
            @Header("AUTH") String auth,
            @Path("userID") String userId
    );

    @POST("/V2.16.1/addResponse?app=true")
    Call<ResponseBody> addResponse(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @POST("/V2.16.1/notification?app=true")
    Call<ResponseBody> fetchNotifications(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @POST("/V2.16.1/getSyllabusSubjectList?app=true")
    Call<ResponseBody> getSyllabusSubjectListReturn(
            @Header("AUTH") String auth,
            @Body RequestBody body
    );

    @GET("/V2.16.1/todo?app=true")
    Call<ResponseBody> getToDoList(
            @Header("AUTH") String auth,
            @Query("reminder_date") String date
    );

}
