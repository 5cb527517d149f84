/*
 * Implements the Server interface on a local directory: url holds the root folder, and file names
 * passed in are resolved under it. login only compares the pair with two fixed accounts and
 * updates loginState, which isLogin and getLoginState report; the file methods do not consult it.
 * open, both save variants and listFiles with a non-null path go through resolve, which throws
 * IllegalArgumentException when a name's canonical path leaves the root. Save results are shown
 * through GM.showException, for success as well as failure.
 */
package api;

import com.scudata.common.DBConfig;
import com.scudata.dm.FileObject;
import com.scudata.ide.common.GM;
import com.scudata.ide.custom.FileInfo;
import com.scudata.ide.custom.Server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 服务器
 *
 */
public class CustomServer implements Server {
	// 登录帐号
	private final String USER = "rq";
	private final String USER2 = "rq2";
	// 登录密码
	private final String PASSWORD = "1234";
	private final String PASSWORD2 = "2345";
	// 配置路径
	private final String CONFIG_PATH = "D:/raqsoft/report5/config/raqsoftConfig.xml";
	// 登录状态
	public static final byte LOGIN = 0;
	// 注销状态
	public static final byte LOGOUT = 1;
	// 登录状态的标识 初始为注销
	private byte loginState = LOGOUT;

	private String name;
	private String url;

	public byte getLoginState() {
		return loginState;
	}

	public boolean isLogin() {
		if (loginState == CustomServer.LOGIN) {
			return true;
		}
		return false;
	}

	/**
	 * 登录（示例中并没有真实连接服务器，只要账号密码为规定值即表示登录成功）
	 * 
	 * @param user
	 * @param pwd
	 * @return
	 */
	public boolean login(String user, String pwd) {
		// Either user name works with either password, so four pairs succeed. A null user or a
		// null pwd falls through to false. A failed attempt leaves loginState as it was instead of
		// setting LOGOUT.
		if (user != null && USER != null) {
			if (USER.equals(user) || USER2.equals(user)) {
				if (PASSWORD == null && pwd != null) {
					return false;
				} else if (PASSWORD.equals(pwd) || PASSWORD2.equals(pwd)) {
					// 登录成功表示初始化连接成功
					loginState = CustomServer.LOGIN;
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 打开服务器上的文件
	 * 
	 * @return 文件输入流
	 */
	@Override
	public InputStream open(String fileName) {
		// resolve checks the name before any stream is opened, so a name outside the root fails
		// with IllegalArgumentException and nothing is read.
		File remoteFile = resolve(fileName);
		return new FileObject(remoteFile.getAbsolutePath()).getInputStream();
	}

	/**
	 * 保存字节数组到服务器
	 */
	@Override
	public void save(String fileName, byte[] fileBytes) {
		// resolve runs before the try, so its IllegalArgumentException reaches the caller; only an
		// IOException from writing is caught and reported. An existing file at that path is
		// overwritten.
		File remoteFile = resolve(fileName);
		System.out.println("url=" + url);
		System.out.println("fileName=" + fileName);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(remoteFile);
			fos.write(fileBytes);
			// 使用GM类显示提示信息
			GM.showException("保存文件：" + fileName + "至服务器" + getName() + "成功！");
		} catch (IOException e) {
			e.printStackTrace();
			GM.showException(e + "保存文件：" + fileName + "至服务器" + getName() + "失败！");
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 保存本机文件到服务器
	 */
	@Override
	public void save(String fileName, File localFile) {
		// The local file is read fully into memory before the target stream is opened, so a
		// failure while reading it leaves the target untouched. Any Exception raised inside the
		// try is shown as an upload failure, but an exception from resolve still reaches the
		// caller.
		File remoteFile = resolve(fileName);
		FileInputStream fis = null;
		FileOutputStream fos = null;
		try {
			fis = new FileInputStream(localFile);
			byte[] fileBytes = GM.inputStream2Bytes(fis);
			fos = new FileOutputStream(remoteFile);
			fos.write(fileBytes);
			String message = "文件" + localFile.getAbsolutePath() + "上传成功！";
			GM.showException(message);
		} catch (Exception e) {
			String message = "文件" + localFile.getAbsolutePath() + "上传失败！";
			GM.showException(e + message);
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 浏览服务器上的文件
	 * 
	 * @param path
	 *            需要浏览的目录路径；若为null，则返回根目录下的文件
	 * @return 文件列表
	 */
	@Override
	public List<FileInfo> listFiles(String path) {
		File remoteFile;
		// A null path lists the root directly, without going through resolve.
		if (path == null) {
			remoteFile = new File(url);
		} else {
			remoteFile = resolve(path);
		}
		List<FileInfo> fileInfos = new ArrayList<FileInfo>();
		// For a directory, each child gives one entry, with type 1 for folders, 0 for files and
		// mode 7. An empty or unreadable directory gives an empty list.
		if (remoteFile.isDirectory()) {
			File[] files = remoteFile.listFiles();
			if (files != null && files.length > 0) {
				for (File f : files) {
					FileInfo fi = new FileInfo();
					fi.setFilename(f.getName());
					fi.setType(f.isDirectory() ? 1 : 0);
					fi.setMode(7);
					fi.setLastModified(f.lastModified());
					fileInfos.add(fi);
				}
				return fileInfos;
			}
		} else {
			// A path that is not a directory, including a missing one, gives one entry describing
			// the path itself. Type is always 0 here, and a missing file reports lastModified as
			// 0.
			FileInfo fi = new FileInfo();
			fi.setFilename(remoteFile.getName());
			fi.setType(remoteFile.isDirectory() ? 1 : 0);
			fi.setMode(7);
			fi.setLastModified(remoteFile.lastModified());
			fileInfos.add(fi);
		}
		return fileInfos;
	}

	/**
	 * 获取数据源列表
	 * 
	 * @return 数据源列表
	 */
	@Override
	public List<DBConfig> getDBConfigList() {
		// 连接demo数据表
		ArrayList<DBConfig> dbcs = new ArrayList<DBConfig>();
		DBConfig dbconfig = new DBConfig();
		dbconfig.setUrl("jdbc:hsqldb:hsql://127.0.0.1/demo");
		dbconfig.setDriver("org.hsqldb.jdbcDriver");
		dbconfig.setUser("sa");
		dbconfig.setPassword("");
		dbconfig.setBatchSize(1000);
		dbcs.add(dbconfig);
		return dbcs;
	}

	/**
	 * 登出
	 */
	@Override
	public void logout() {
		// Only the state is reset; name and url are kept.
		loginState = LOGOUT;
		System.out.println("注销");
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Both the root and the target are canonicalized, so ".." segments are resolved before the
	 * comparison. Example: with url /srv, path "../x.rpx" becomes /x.rpx, which neither equals
	 * /srv nor starts with /srv/, so it is rejected. The separator is appended to the prefix so
	 * that /srv2/a does not pass as inside /srv. The non-canonical File is returned, and
	 * canonicalization errors are also turned into IllegalArgumentException.
	 */
	private File resolve(String path) {
		File base = new File(url, ".");
		File file = new File(url, path);
		try {
			String basePath = base.getCanonicalPath();
			String filePath = file.getCanonicalPath();
			String prefix = basePath.endsWith(File.separator) ? basePath
					: basePath + File.separator;
			if (!filePath.equals(basePath) && !filePath.startsWith(prefix)) {
				throw new IllegalArgumentException(path);
			}
		} catch (IOException e) {
			throw new IllegalArgumentException(path, e);
		}
		return file;
	}
}
