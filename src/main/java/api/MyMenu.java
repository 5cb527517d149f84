/*
 * Menu action that asks the user for a file matching the IDE's known report extensions and opens
 * it as a sheet in the main frame.
 */
package api;

import com.raqsoft.report.base.tool.GM;
import com.raqsoft.report.base.tool.GV;
import com.raqsoft.report.ide.GVIde;
import com.raqsoft.report.ide.configmenu.CMAction;

import java.awt.event.ActionEvent;
import java.io.File;

/**
 *自定义工具栏项实现类，菜单类直接继承抽象类CMAction
 *
 */
public class MyMenu extends CMAction {  
    public MyMenu() {};
    /**
     * 菜单项的事件触发，打开报表模板
     */     
      public void actionPerformed(ActionEvent evt) {
    	  File file = GM.dialogSelectFile(GV.fileExtNames
                  .toString());
        // Null means the chooser was cancelled, so nothing opens.
        if (file == null) {
            return;
        }
        String filePath = file.getAbsolutePath();
        GVIde.getFrameMain().openSheetFile(filePath);
    }
   
    
}
