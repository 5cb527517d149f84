package api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.raqsoft.report.ide.GVIde;
import com.raqsoft.report.ide.base.ReportTreeNode;
import com.raqsoft.report.model.ReportDefine2;
import com.raqsoft.report.usermodel.CustomDataSetConfig;
import com.scudata.ide.custom.FileInfo;
import com.scudata.ide.custom.Server;

import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.tree.TreePath;

import org.junit.Test;

/**
 * 设计器插件，不打开等待点击的对话框
 */
public class DesignerPluginsTest {
	@Test
	public void customServerWorksBelowItsRoot() throws Exception {
		File root = new File("srv");
		root.mkdirs();
		Server s = new CustomServer();
		s.setUrl(root.getPath());
		assertFalse(s.login("rq", "0000"));
		assertFalse(s.isLogin());
		assertTrue(s.login("rq", "1234"));
		s.save("a.txt", "你好".getBytes(StandardCharsets.UTF_8));
		assertEquals("你好", new String(s.open("a.txt").readAllBytes(), StandardCharsets.UTF_8));
		s.save("b.txt", ProgramsTest.write("up.txt", "up"));
		ArrayList<String> names = new ArrayList<String>();
		for (FileInfo fi : s.listFiles(null))
			names.add(fi.getFilename());
		assertTrue(names.toString(), names.containsAll(Arrays.asList("a.txt", "b.txt")));
		try {
			s.open("../up.txt");
			fail();
		} catch (IllegalArgumentException e) {
		}
		s.logout();
		assertFalse(s.isLogin());
	}

	@Test
	public void datasetPanelTreeFilterAndDrag() throws Exception {
		CustomPanelDataSet p = new CustomPanelDataSet();
		Map<String, Vector<String>> map = new LinkedHashMap<String, Vector<String>>();
		map.put("订单", new Vector<String>(Arrays.asList("订单ID", "运货费")));
		map.put("雇员", new Vector<String>(Arrays.asList("名字")));
		p.refresh(map);
		ReportTreeNode root = (ReportTreeNode) p.m_Tree.getModel().getRoot();
		assertEquals(2, root.getChildCount());
		ReportTreeNode orders = (ReportTreeNode) root.getChildAt(0);
		assertEquals(2, orders.getChildCount());

		KeyEvent typed = new KeyEvent(p.jTFFilter, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a');
		p.jTFFilter.setText("运");
		for (KeyListener l : p.jTFFilter.getKeyListeners())
			l.keyReleased(typed); // 尚未选中节点
		assertEquals(2, orders.getChildCount());

		Rectangle r = p.m_Tree.getRowBounds(1);
		p.m_Tree_mouseClicked(new MouseEvent(p.m_Tree, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 1, r.y + 1, 1, false));
		p.jTFFilter.setText("运");
		for (KeyListener l : p.jTFFilter.getKeyListeners())
			l.keyReleased(typed);
		assertEquals(1, orders.getChildCount());
		assertEquals("运货费", ((ReportTreeNode) orders.getChildAt(0)).getName());

		GVIde.reportEditor = new ReportDefine2(1, 1);
		p.m_Tree.setSelectionPath(new TreePath(new Object[] { root, orders, orders.getChildAt(0) }));
		Method m = CustomPanelDataSet.class.getDeclaredMethod("getTransferable", boolean.class);
		m.setAccessible(true);
		assertEquals("=订单.select(运货费)", ((Transferable) m.invoke(p, false)).getTransferData(DataFlavor.stringFlavor));
		assertEquals("运货费", ((Transferable) m.invoke(p, true)).getTransferData(DataFlavor.stringFlavor));
	}

	@Test
	public void editorGivesBackTheConfigAndEditsArgs() {
		CustomDataSetConfig cdsc = new CustomDataSetConfig();
		cdsc.setFactoryClass("api.MyDataSet");
		cdsc.setArgNames(new String[] { "intValue", "expValue" });
		cdsc.setArgValues(new String[] { "5", "@a" });
		MyCustomDataSetEditor editor = new MyCustomDataSetEditor();
		editor.setDataSetConfig(cdsc);
		CustomDataSetConfig back = (CustomDataSetConfig) editor.getDataSetConfig();
		assertEquals("api.MyDataSet", back.getFactoryClass());
		assertArrayEquals(cdsc.getArgNames(), back.getArgNames());
		assertArrayEquals(cdsc.getArgValue(), back.getArgValue());

		editor = new MyCustomDataSetEditor();
		editor.jbAdd_actionPerformed(null);
		editor.jbAdd_actionPerformed(null);
		assertArrayEquals(new String[] { "arg1", "arg2" }, ((CustomDataSetConfig) editor.getDataSetConfig()).getArgNames());
		editor.paramTable.setRowSelectionInterval(0, 0);
		editor.jbDel_actionPerformed(null);
		assertArrayEquals(new String[] { "arg2" }, ((CustomDataSetConfig) editor.getDataSetConfig()).getArgNames());
		editor.jBOK_actionPerformed(null);
		assertEquals(JOptionPane.OK_OPTION, editor.getOption());

		editor = new MyCustomDataSetEditor();
		editor.dispatchEvent(new WindowEvent(editor, WindowEvent.WINDOW_CLOSING));
		assertEquals(JOptionPane.CANCEL_OPTION, editor.getOption());
	}
}
