/*
 * Builds analytics event records from the current user's profile and submits them in the
 * background, for payments, A/B group assignments and push notifications. Each report method reads
 * the user's fields through ServiceLocator.currentUser() and applies the same rules: -1 ids become
 * empty strings, 'T' in timestamps becomes a space, and the ad id has a fallback. It then sets its
 * own event and subevent ids and passes the EventBody to sendEvent, which launches reportEvent on
 * a coroutine scope backed by a shared thread pool. reportAb also suppresses repeat reports using
 * SharedPreferences and a time-based in-memory cache.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

object EventReporter {
    @JvmField
    var  enabledFlag=false
    /**
     * Because the work queue is unbounded, new tasks wait in the queue instead of adding threads
     * beyond the two core ones. allowCoreThreadTimeOut lets even core threads exit after 60 idle
     * seconds, so an idle reporter keeps no threads alive.
     */
    @JvmField
    val executor = ThreadPoolExecutor(2, 5, 60L, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>()).apply {
        allowCoreThreadTimeOut(true)
    }

    /**
     * Coroutines launched by sendEvent run on the executor's threads through this dispatcher.
     */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(executor.asCoroutineDispatcher())

    // AB report dedup: call counter for periodic cleanup and last report time per key
    @JvmField
    var  reportCounter=0
    /**
     * Keys have the form abId_abGId and values are the epoch milliseconds of the last accepted
     * report. An entry stays until a cleanup pass finds it older than 10 seconds.
     */
    @JvmField
    val abReportTimes = ConcurrentHashMap<String, Long>()


    /**
     * Replaces every 'T' with a space, so "1T2" becomes "1 2". Null input and strings without a
     * 'T' are returned unchanged.
     */
    @JvmStatic
    fun formatDate(date: String?):String?{
        if(date!=null&&date.contains("T")){
            return date.replace("T"," ")
        }
        return date
    }
    @JvmStatic
    fun  reportPay(bookid_pay:String){
        // If reading user fields or building the body throws, the exception is swallowed without
        // logging and no event is sent.
        try {
            var regtime=formatDate(ServiceLocator.currentUser()?.created_at)
            var ip=ServiceLocator.currentUser()?.ip
            var campain_id=ServiceLocator.currentUser()?.campain_id
            // A drama id of -1 is sent as an empty string rather than "-1". A null user or null id
            // gives null, because the comparison with -1 is then false.
            var drama_id=if(ServiceLocator.currentUser()?.drama_id == -1)  "" else ServiceLocator.currentUser()?.drama_id?.toString()
            var chapter_index=ServiceLocator.currentUser()?.chapter_index
            // sid follows the same rule as drama_id: -1 becomes "", and null stays null.
            var sid=if(ServiceLocator.currentUser()?.sid== -1)  "" else ServiceLocator.currentUser()?.sid?.toString()
            var schan=ServiceLocator.currentUser()?.schan
            var user_id=ServiceLocator.currentUser()?.id
            // Falls back to ResultUtils.adid() when the id is null, empty or exactly
            // "af".
            var attribution_id=if(ServiceLocator.currentUser()?.attribution_id?.isNotEmpty()==true&&ServiceLocator.currentUser()?.attribution_id!="af")   ServiceLocator.currentUser()?.attribution_id else ResultUtils.adid()
            var country=ServiceLocator.currentUser()?.country
            // Payment events use event 203 with subevent 2031. The A/B and push fields of the body
            // are null.
            var action_id=203
            var action_code=2031
            var book_id_pay=bookid_pay
            // Defaults to 0 when there is no user or the field is null. The other rearr_ values
            // are allowed to stay null.
            var rearr_reason=ServiceLocator.currentUser()?.rearr_reason?:0
            var rearr_regtime=formatDate(ServiceLocator.currentUser()?.rearr_regtime)
            var rearr_ip=ServiceLocator.currentUser()?.rearr_ip
            var rearr_campain_id=ServiceLocator.currentUser()?.rearr_campain_id
            var rearr_drama_id=ServiceLocator.currentUser()?.rearr_drama_id
            var rearr_chapter_index=ServiceLocator.currentUser()?.rearr_chapter_index
            var rearr_sid=ServiceLocator.currentUser()?.rearr_sid
            var rearr_schan=ServiceLocator.currentUser()?.rearr_schan
            var rearr_afid=ServiceLocator.currentUser()?.rearr_afid
            var arr_platform=ServiceLocator.currentUser()?.arr_platform
            var rearr_platform=ServiceLocator.currentUser()?.rearr_platform
            var rearr_country=ServiceLocator.currentUser()?.rearr_country
            var ab_ids=null


            // Local names are mapped to the body's field names: drama_id goes to bookid,
            // chapter_index to chapterid and attribution_id to adid. The numeric rearr_ ids are
            // converted to strings.
            var body= EventBody(regtime = regtime,
                ip = ip,
                campainid = campain_id,
                bookid = drama_id,
                bookid_pay = book_id_pay,
                chapterid = chapter_index,
                sid = sid,
                schan = schan,
                userid = user_id,
                adid =attribution_id,
                country = country,
                push_type = null,
                push_message = null,
                push_redirect_url = null,
                push_task_id = null,
                eventid = action_id,
                subeventid = action_code,
                ab_id = null,
                ab_g_id = null,
                rearr_reason = rearr_reason,
                rearr_regtime = rearr_regtime,
                rearr_ip = rearr_ip,
                rearr_campainid = rearr_campain_id,
                rearr_bookid = rearr_drama_id?.toString(),
                rearr_chapterid = rearr_chapter_index?.toString(),
                rearr_sid = rearr_sid?.toString(),
                rearr_schan = rearr_schan,
                rearr_adid = rearr_afid,
                arr_platform = arr_platform,
                rearr_platform = rearr_platform,
                rearr_country = rearr_country,
            )
            // Returns as soon as the coroutine is launched. Errors inside reportEvent occur on a
            // pool thread, so the catch below does not see them.
            sendEvent(body)



        }catch (e:Exception){

        }






    }

    /**
     * Reports that the user is in group abGId of experiment abId. A call is dropped when
     * SharedPreferences already holds abGId for this abId. It is also dropped when the same
     * abId/abGId pair was accepted less than 5 seconds earlier.
     */
    @JvmStatic
    fun  reportAb(abId:String,abGId:String){
        // Each experiment id has its own preference key, so a stored group for one abId does not
        // affect another.
        val key = "AB_EVENT_REPORT$abId"
        // Uses the SharedPreferences file named after the app's package, in private mode.
        val sharedPreferences = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getContext().packageName, Context.MODE_PRIVATE)
        // A missing key reads as "". So with no stored value, a non-empty abGId proceeds and an
        // empty abGId is skipped.
        if(abGId!= sharedPreferences.getString(key,"")){
            // Periodically clean up stale cache entries
            reportCounter++
            if(reportCounter>=15){
                // The counter only advances for calls that pass the preference check, so pruning
                // happens on every 15th such call.
                reportCounter=0
                val currentTime = System.currentTimeMillis()
                // Stale keys are collected first and then removed in a second pass over the list.
                val entriesToRemove = mutableListOf<String>()
                // Remove cache entries older than 10 seconds
                abReportTimes.entries.forEach { entry ->
                    if(currentTime - entry.value > 10000) {
                        entriesToRemove.add(entry.key)
                    }
                }
                // Pruning only removes entries older than 10 seconds. Such entries could no longer
                // trigger the 5-second skip below, so pruning does not change which calls are
                // skipped.
                entriesToRemove.forEach { abReportTimes.remove(it) }
                if(entriesToRemove.isNotEmpty()) {
                    Log.d("EventEngine", "cleanupAbReportCache: cleaned ${entriesToRemove.size} entries, remaining: ${abReportTimes.size}")
                }
            }
            // Deduplicate: check time difference by abId+abGId combination
            val cacheKey = "${abId}_${abGId}"
            val currentTime = System.currentTimeMillis()
            val lastCallTime = abReportTimes[cacheKey]
            // Example: a call at t=1000 stores 1000. A repeat at t=4000 gives a difference of 3000
            // and is skipped without updating the stored time. A repeat at t=7000 gives 6000,
            // proceeds and stores 7000.
            if (lastCallTime != null) {
                val timeDiff = currentTime - lastCallTime
                if (timeDiff < 5000) {
                    Log.d("EventEngine", "reportAb skipped: abId=$abId, abGId=$abGId, timeDiff=${timeDiff}ms < 5000ms")
                    return
                }
            }
            // Update last call time
            abReportTimes[cacheKey] = currentTime
            // The cache time above is already stored, so a call that throws here still blocks
            // repeats for 5 seconds.
            try {
                var regtime=formatDate(ServiceLocator.currentUser()?.created_at)
                var ip=ServiceLocator.currentUser()?.ip
                var campain_id=ServiceLocator.currentUser()?.campain_id
                var drama_id=if(ServiceLocator.currentUser()?.drama_id == -1)  "" else ServiceLocator.currentUser()?.drama_id?.toString()
                var chapter_index=ServiceLocator.currentUser()?.chapter_index
                var sid=if(ServiceLocator.currentUser()?.sid== -1)  "" else ServiceLocator.currentUser()?.sid?.toString()
                var schan=ServiceLocator.currentUser()?.schan
                var user_id=ServiceLocator.currentUser()?.id
                var attribution_id=if(ServiceLocator.currentUser()?.attribution_id?.isNotEmpty()==true&&ServiceLocator.currentUser()?.attribution_id!="af")   ServiceLocator.currentUser()?.attribution_id else ResultUtils.adid()
                var country=ServiceLocator.currentUser()?.country
                // A/B events use event 401 with subevent 4010. The pay and push fields of the body
                // are null.
                var action_id=401
                var action_code=4010
                var ab_id=abId
                var ab_group_id=abGId
                var rearr_reason=ServiceLocator.currentUser()?.rearr_reason?:0
                var rearr_regtime=formatDate(ServiceLocator.currentUser()?.rearr_regtime)
                var rearr_ip=ServiceLocator.currentUser()?.rearr_ip
                var rearr_campain_id=ServiceLocator.currentUser()?.rearr_campain_id
                var rearr_drama_id=ServiceLocator.currentUser()?.rearr_drama_id
                var rearr_chapter_index=ServiceLocator.currentUser()?.rearr_chapter_index
                var rearr_sid=ServiceLocator.currentUser()?.rearr_sid
                var rearr_schan=ServiceLocator.currentUser()?.rearr_schan
                var rearr_afid=ServiceLocator.currentUser()?.rearr_afid
                var arr_platform=ServiceLocator.currentUser()?.arr_platform
                var rearr_platform=ServiceLocator.currentUser()?.rearr_platform
                var rearr_country=ServiceLocator.currentUser()?.rearr_country
                var push_type=null
                var push_message=null
                var push_redirect_url=null
                var message_id=null
                var ab_ids=null


                // The body has the same profile fields as in reportPay, plus ab_id and ab_g_id
                // taken from the arguments.
                var body= EventBody(
                    regtime = regtime,
                    ip = ip,
                    campainid = campain_id,
                    bookid = drama_id,
                    bookid_pay = null,
                    chapterid = chapter_index,
                    sid = sid,
                    schan = schan,
                    userid = user_id,
                    adid =attribution_id,
                    country = country,
                    push_type = push_type,
                    push_message = push_message,
                    push_redirect_url = push_redirect_url,
                    push_task_id = message_id,
                    eventid = action_id,
                    subeventid = action_code,
                    ab_id = ab_id,
                    ab_g_id = ab_group_id,
                    rearr_reason = rearr_reason,
                    rearr_regtime = rearr_regtime,
                    rearr_ip = rearr_ip,
                    rearr_campainid = rearr_campain_id,
                    rearr_bookid = rearr_drama_id?.toString(),
                    rearr_chapterid = rearr_chapter_index?.toString(),
                    rearr_sid = rearr_sid?.toString(),
                    rearr_schan = rearr_schan,
                    rearr_adid = rearr_afid,
                    arr_platform = arr_platform,
                    rearr_platform = rearr_platform,
                    rearr_country = rearr_country,
                )

                // Hands the event to the shared scope. Nothing is written back to
                // SharedPreferences here.
                sendEvent(body)


            }catch (e:Exception){
            }
        }
    }


    /**
     * Launches reportEvent for the body on the executor-backed scope. The returned Job is not
     * kept, so callers neither wait for the event nor see its failures.
     */
    @JvmStatic
    fun   sendEvent( body:EventBody){
        scope.launch { reportEvent(body) }
    }

    /**
     * Reports that a push notification was shown or clicked, including the push's type, message,
     * redirect URL and message id.
     */
    @JvmStatic
    fun reportPush(eventPush: NotifyEventType, push_type: String, push_message: String, push_redirect_url: String, messageId: String) {
        try {
            val isLogin= ServiceLocator.isLoggedIn()
            // When the user is not logged in, nothing is built or sent and the method returns
            // quietly.
            if (isLogin) {
                // (action_id, action_code) for a shown or a clicked push
                val actionTuple = if (eventPush == NotifyEventType.show) Pair(501, 5010) else Pair(502, 5020)
                var regtime=formatDate(ServiceLocator.currentUser()?.created_at)
                var ip=ServiceLocator.currentUser()?.ip
                var campain_id=ServiceLocator.currentUser()?.campain_id
                var drama_id=if(ServiceLocator.currentUser()?.drama_id == -1)  "" else ServiceLocator.currentUser()?.drama_id?.toString()
                var chapter_index=ServiceLocator.currentUser()?.chapter_index
                var sid=if(ServiceLocator.currentUser()?.sid== -1)  "" else ServiceLocator.currentUser()?.sid?.toString()
                var schan=ServiceLocator.currentUser()?.schan
                var user_id=ServiceLocator.currentUser()?.id
                var attribution_id=if(ServiceLocator.currentUser()?.attribution_id?.isNotEmpty()==true&&ServiceLocator.currentUser()?.attribution_id!="af")   ServiceLocator.currentUser()?.attribution_id else ResultUtils.adid()
                var country=ServiceLocator.currentUser()?.country
                var action_id=actionTuple.first
                var action_code=actionTuple.second
                var rearr_reason=ServiceLocator.currentUser()?.rearr_reason?:0
                var rearr_regtime=formatDate(ServiceLocator.currentUser()?.rearr_regtime)
                var rearr_ip=ServiceLocator.currentUser()?.rearr_ip
                var rearr_campain_id=ServiceLocator.currentUser()?.rearr_campain_id
                var rearr_drama_id=ServiceLocator.currentUser()?.rearr_drama_id
                var rearr_chapter_index=ServiceLocator.currentUser()?.rearr_chapter_index
                var rearr_sid=ServiceLocator.currentUser()?.rearr_sid
                var rearr_schan=ServiceLocator.currentUser()?.rearr_schan
                var rearr_afid=ServiceLocator.currentUser()?.rearr_afid
                var arr_platform=ServiceLocator.currentUser()?.arr_platform
                var rearr_platform=ServiceLocator.currentUser()?.rearr_platform
                var rearr_country=ServiceLocator.currentUser()?.rearr_country
                // These locals copy the parameters unchanged. messageId is sent as push_task_id.
                var push_type=push_type
                var push_message=push_message
                var push_redirect_url=push_redirect_url
                var message_id=messageId
                // The profile fields are built the same way as in reportPay and reportAb.
                // bookid_pay and the A/B ids are null.
                var body= EventBody(
                    regtime = regtime,
                    ip = ip,
                    campainid = campain_id,
                    bookid = drama_id,
                    bookid_pay = null,
                    chapterid = chapter_index,
                    sid = sid,
                    schan = schan,
                    userid = user_id,
                    adid =attribution_id,
                    country = country,
                    push_type = push_type,
                    push_message = push_message,
                    push_redirect_url = push_redirect_url,
                    push_task_id = message_id,
                    eventid = action_id,
                    subeventid = action_code,
                    ab_id = null,
                    ab_g_id = null,
                    rearr_reason = rearr_reason,
                    rearr_regtime = rearr_regtime,
                    rearr_ip = rearr_ip,
                    rearr_campainid = rearr_campain_id,
                    rearr_bookid = rearr_drama_id?.toString(),
                    rearr_chapterid = rearr_chapter_index?.toString(),
                    rearr_sid = rearr_sid?.toString(),
                    rearr_schan = rearr_schan,
                    rearr_adid = rearr_afid,
                    arr_platform = arr_platform,
                    rearr_platform = rearr_platform,
                    rearr_country = rearr_country,
                    )

             // As in the other report methods, sending is asynchronous, and only errors from
             // building the body are caught by this method's catch.
             sendEvent(body)



            }
        }catch (e:Exception){

        }
    }
}
