/*
 * Adds, removes and checks numbers in the platform blocked-number provider. Both writers strip
 * spaces and derive an E.164 form from the device country ISO through formatToE164. Adding stores
 * the E.164 form when one can be built, while removal matches either the raw or the E.164 form.
 * Each successful write posts a BlockListChangedEvent on the default EventBus. The writers and
 * isBlocked log a SecurityException from the provider and report false, and isBlocked waits at
 * most one second for a lookup that runs on a timer thread.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.provider.BlockedNumberContract;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class BlockedNumberUtils {
	private static final String TAG = "BlockedNumUtils";

	/**
	 * name: unblockNumber
	 * description: 将手机号码从拦截列表中移除
	 * param: context, phoneNumber
	 * return:true : 已移除    false : 未移除
	 **/
	@RequiresApi(api = Build.VERSION_CODES.N)
	public static boolean unblockNumber(Context context, String phoneNumber) {
		ContentResolver contentResolver = context.getContentResolver();
		// A null number yields false with no provider call.
		if (phoneNumber == null) {
			return false;
		}
		boolean isSuccess = false;
		// Only spaces are removed, so "12 34" becomes "1234"; dashes and other separators are
		// kept.
		phoneNumber = phoneNumber.replaceAll(" ", "");
		String countryIso = getCurrentCountryIso(context);
		// e164 is empty when no E.164 form can be built, and the ?2 != '' guard in the selection
		// depends on that.
		String e164 = formatToE164(phoneNumber, countryIso);

		try {
			// ?1 and ?2 are numbered SQL parameters bound to phoneNumber and e164. A row goes when
			// its original number equals the stripped input, or, only when e164 is non-empty, when
			// its E.164 column or its original column equals e164, so an empty e164 cannot match
			// rows whose columns are empty.
			contentResolver.delete(BlockedNumberContract.BlockedNumbers.CONTENT_URI,
					BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER + "=?1 OR (?2 != '' AND (" + BlockedNumberContract.BlockedNumbers.COLUMN_E164_NUMBER + "=?2 OR " + BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER + "=?2))",
					new String[]{phoneNumber, e164});
			// Success only means delete did not throw; it is true even when no row matched, so the
			// event below is posted for a removal that changed nothing.
			isSuccess = true;
		} catch (SecurityException e) {
			SwitchableLogger.warn(TAG, "Cotacts is not default phone app");
		}
		if (isSuccess) {
			EventBus.getDefault().post(new BlockListChangedEvent());
		}
		return isSuccess;
	}

	/**
	 * 获取当前机器的国家编码ISO
	 * @param context
	 * @return
	 */
	public static String getCurrentCountryIso(Context context) {
		// Each call asks the shared CountryIsoDetector instance and logs the result.
		String iso = CountryIsoDetector.getInstance(context).getCountryIso();
		SwitchableLogger.warn(TAG, "getCurrentCountryIso=" + iso);
		return iso;
	}

	/**
	 * Input containing '@' comes back unchanged; null or empty input gives "", as does a number
	 * that PhoneNumberUtils cannot format for countryIso.
	 */
	public static String formatToE164(String phoneNumber, String countryIso) {
		if (phoneNumber != null && phoneNumber.contains("@")) {
			return phoneNumber;
		}
		String e164 = "";
		if (!TextUtils.isEmpty(phoneNumber)) {
			String temp = PhoneNumberUtils.formatNumberToE164(phoneNumber, countryIso);
			if (temp != null) {
				e164 = temp;
			}
		}
		return e164;
	}

	/**
	 * name: addBlockedNumber
	 * description: 将手机号码添加到拦截列表，确保发送的是e164格式
	 * param: context, phoneNumber, name
	 * return:true : 拦截成功    false : 未拦截
	 **/
	@RequiresApi(api = Build.VERSION_CODES.N)
	public static boolean addBlockedNumber(Context context, String phoneNumber, String name) {
		SwitchableLogger.warn(TAG, "trace-->blocknumber: " + name);
		// Null or empty numbers are rejected before any provider access.
		if (TextUtils.isEmpty(phoneNumber)) {
			return false;
		}
		boolean hasNumberName = false;
		if (!TextUtils.isEmpty(name)) {
			// The provider is queried with no projection only to learn its columns, and only when
			// there is a name to write; number_name is written only when this probe finds that
			// column, and a SecurityException here ends the call with false before any insert.
			try (Cursor cursor1 = context.getContentResolver().query(BlockedNumberContract.BlockedNumbers.CONTENT_URI, null, null, null, null)) {
				if (cursor1 != null) {
					hasNumberName = cursor1.getColumnIndex("number_name") != -1;
				}
			} catch (SecurityException e) {
				SwitchableLogger.warn(TAG, "Cotacts is not default phone app");
				return false;
			}
		}
		phoneNumber = phoneNumber.replaceAll(" ", "");
		String countryIso = getCurrentCountryIso(context);
		String e164 = formatToE164(phoneNumber, countryIso);
		// The E.164 form replaces the stripped input when one was built; otherwise the stripped
		// raw number is stored.
		if (!TextUtils.isEmpty(e164)) {
			phoneNumber = e164;
		}
		// A one-insert batch goes through applyBatch; any exception it throws, checked or runtime,
		// is caught below and becomes false.
		ArrayList<ContentProviderOperation> operations = new ArrayList<>();
		ContentProviderOperation.Builder operationBuilder = ContentProviderOperation
				.newInsert(BlockedNumberContract.BlockedNumbers.CONTENT_URI)
				.withValue(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, phoneNumber);
		// 仅当表中存在number_name列时写入名称
		if (hasNumberName) {
			operationBuilder.withValue("number_name", name);
		}
		operations.add(operationBuilder.build());

		boolean isSuccess = false;
		try {
			//加入拦截列表
			context.getContentResolver().applyBatch(BlockedNumberContract.AUTHORITY, operations);
			isSuccess = true;
		} catch (Exception e) {
			SwitchableLogger.warn(TAG, "addBlockedNumber: insert failed: " + e);
		}
		// The upload runs only when the insert succeeded; insert errors are logged.
		if (isSuccess) {
			// Receives the same value that was inserted, the E.164 form when it could be built.
			CallTraceUploader.getInstance().uploadBlocked(phoneNumber);
		}
		SwitchableLogger.warn(TAG, "insertStatus:" + isSuccess);
		if (isSuccess) {
			EventBus.getDefault().post(new BlockListChangedEvent());
		}
		return isSuccess;
	}

	/**
	 * name: isBlocked
	 * description: 查询手机号码是否已经拦截
	 * param: context, phoneNumber
	 * return:true : 已拦截    false : 未拦截或查询超时
	 **/
	public static boolean isBlocked(Context context, String phoneNumber) {
		try {
			// A null phoneNumber throws here, and the generic catch logs it and returns false.
			final String number = phoneNumber.replaceAll(" ", "");
			final CountDownLatch latch = new CountDownLatch(1); // 创建一个计数器

			Timer timer = new Timer(); // 创建一个定时器
			// A one-element array carries the result out of the anonymous task, because captured
			// locals must be effectively final.
			final boolean[] isBlocked = new boolean[1]; // 记录查询结果
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					// When the current user cannot block numbers the lookup is skipped and the
					// result stays false.
					if (BlockedNumberContract.canCurrentUserBlockNumbers(context)) {
						isBlocked[0] = BlockedNumberContract.isBlocked(context, number);
					}
					latch.countDown(); // 减少计数器的值
					// Cancelling ends the timer's background thread once its single task is done.
					timer.cancel(); // 结束定时器线程
				}
			};
			// Delay 0 runs the task at once on the timer's own thread, not on the caller's.
			timer.schedule(task, 0); // 提交异步任务

			// await returns on the countdown or after 1000 ms, whichever comes first; its boolean
			// result is ignored and the count is checked instead.
			latch.await(1000, TimeUnit.MILLISECONDS); // 等待异步任务完成或超时
			// A count of 0 means the task finished and isBlocked[0] holds its answer; otherwise
			// the lookup timed out and the number is reported as not blocked.
			if (latch.getCount() == 0) {
				return isBlocked[0]; // 返回查询结果
			}
			return false;
		} catch (SecurityException e) {
			SwitchableLogger.warn(TAG, "Cotacts is not default phone app");
		} catch (IllegalArgumentException e) {
			SwitchableLogger.warn(TAG, "isBlocked: Unknown URI content: ");
		} catch (Exception e) {
			SwitchableLogger.warn(TAG, "isBlocked: Unknown Exception: " + e);
		}
		return false;
	}
}
