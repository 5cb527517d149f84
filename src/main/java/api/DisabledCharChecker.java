package api;

import com.raqsoft.report.util.IParamChecker;

/**
 * Validates parameter input by rejecting any value that contains a disabled character, and keeps
 * the reason for the last rejection for getCause.
 */
public class DisabledCharChecker implements IParamChecker {
	private String disabledChars = ""; // 禁用字符
	private String cause = "校验未通过!"; // 默认的说明信息

	/**
	 * 获得禁用字符
	 * 
	 * @return 禁用字符
	 */
	public String getDisabledChars() {
		// An empty field means the default set applies. Because the setter ignores null and empty
		// strings, the default cannot be restored once a custom set is stored.
		if (disabledChars.length() == 0) {
			// 默认的禁用字符
			return "()[]{},;&|%?!<>=+-*/";
		} else {
			return disabledChars;
		}
	}

	/**
	 * 设置禁用字符
	 * 
	 * @param chars
	 *            禁用字符
	 */
	public void setDisabledChars(String chars) {
		if (chars != null && chars.length() > 0) {
			disabledChars = chars;
		}
	}

	/**
	 * @param paramName
	 *            参数名称
	 * @param inputValue
	 *            参数的输入值
	 * @return 是否通过校验
	 */
	public boolean check(String paramName, String inputValue) {
		String disabled = getDisabledChars();
		char[] disabledCharArr = disabled.toCharArray();
		if (inputValue == null || inputValue.length() == 0)
			return true;
		// Characters are tested in the order of the disabled set, and only the first match is
		// reported. With the default set, "a-b+c" reports '+' because '+' comes before '-' in the
		// set.
		for (int i = 0; i < disabledCharArr.length; i++) {
			if (inputValue.indexOf(disabledCharArr[i]) >= 0) {
				cause = "Sorry,校验未通过，" + paramName + "参数中含有以下字符："
						+ disabledCharArr[i];
				return false;
			}
		}
		return true;
	}

	/**
	 * 返回校验不通过的说明。
	 * 
	 * @return String
	 */
	public String getCause() {
		// Reading the cause resets it to the default message, so a second call returns the
		// default.
		String tmp = cause;
		cause = "校验未通过!";
		return tmp;
	}
}
