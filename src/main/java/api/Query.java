package api;

import com.raqsoft.common.ReportError;
import com.raqsoft.report.model.expression.Expression;
import com.raqsoft.report.model.expression.Function;
import com.raqsoft.report.model.expression.Variant2;
import com.raqsoft.report.resources.DataSetMessage;
import com.raqsoft.report.resources.EngineMessage;
import com.raqsoft.report.usermodel.Context;
import com.raqsoft.report.usermodel.DataSourceConfig;
import com.raqsoft.report.usermodel.IConnectionFactory;
import com.scudata.common.MessageManager;
import com.scudata.common.SQLTool;

import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

/**
 * A user defined query function 
 * Developers of a custom Function need to inherit the Function class, and implement following two functions:
 *   public boolean isSpecial() //Returns a Boolean value, If set to true, called the function will automatically pass the context information
 *	 public boolean isDelayFun(); //Returns a Boolean value, if set to true, called the function parameter passed to its is an expression
 */
public class Query  extends Function{

	/**
	 * 自定义函数query
	 *  使用方法：
	 *  query(sql语句，参数1，...)
	 * 在默认数据源上执行sql语句
	 * @param ctx: Graded environmental objects
	 * @return Object: Returns the function result
	 */
	public Object calcExcelExp(Context ctx) {
		return calculate(ctx); 
	}
	/**
	 * This must override the function of the tab expression and the second parameter must return true if the second parameter is a reference to the cell 
	 */
	public boolean isSpecial(){
		return true;
	}
	public boolean isDelayFun(){
		return true;
	}
	/**
	 * function realize the core part of getting the result of a function
	 * 函数参数1：sql语句
	 * 函数参数2~n：sql语句中?对应的参数值
	 * 返回结果集第一列：只有一行时返回该值，没有行时返回null，多行时返回列表
	 */ 
	public Object calculate(Context ctx){ 
		Connection cn=null;
		IConnectionFactory conFactory = null;
		PreparedStatement pst = null;
		ResultSet rs = null;
		try{
			//Get the default data source connection
			String dbName = ctx.getDefDataSourceName();
			DataSourceConfig dsc = ctx.getDataSourceConfig(dbName);
			cn = ctx.getConnection(dbName);
			// The context's own connection is used when one exists; otherwise one is opened from
			// the factory. conFactory stays null in the first case, so finally closes only
			// connections opened here.
			if (cn==null){
				conFactory = ctx.getConnectionFactory(dbName);
				if(conFactory==null){
					MessageManager mm = DataSetMessage.get();	
					throw new ReportError(mm.getMessage("error.noConnection",dbName,dbName));
				}
				cn = conFactory.getConnection();
			}
			if ((cn == null) || cn.isClosed()) {
					MessageManager mm = EngineMessage.get();
					throw new ReportError("query:"+ mm.getMessage("function.noConnetion"));
			} 
			//数据库字符集
			String dbCharset = dsc.getDBCharset();
			// Both charsets default to GBK when the data source gives none.
			if(dbCharset==null)
				dbCharset = "GBK";
			//转换前端数据默认字符集
			String clientCharset = dsc.getClientCharset();
			if(clientCharset==null)
				clientCharset = "GBK";
			
			//Executes the query statement
			if(this.param == null){
				MessageManager mm = EngineMessage.get();
				throw new ReportError("query" + mm.getMessage("function.missingParam"));
			}
			
			String sql = null;
			// The first argument is the SQL text. It must evaluate to a String, or paramTypeError
			// is raised.
			Expression param1 = this.param.getLeafExpression();
			Object result1 = param1.calculate(ctx);
			result1 = Variant2.getValue(result1,false);
			if(result1 instanceof String){
				sql = (String)result1;

				//If the database does not need to encode conversion
				if(dsc.getNeedTranSentence())
					pst = cn.prepareStatement(new String(sql.getBytes(clientCharset),dbCharset));
				else
					pst = cn.prepareStatement(sql);
			}else{
				MessageManager mm = EngineMessage.get();
				throw new ReportError("query"+ mm.getMessage("function.paramTypeError"));
			}
			
			// Argument i, counting from 1, binds to placeholder i. query("select .. where a=? and
			// b=?", x, y) binds x to 1 and y to 2.
			for(int i=1,isize=this.param.getSubSize(); i<isize; i++){
				Expression param = this.param.getSub(i).getLeafExpression();
				if(param==null){
					MessageManager mm = EngineMessage.get();
					throw new ReportError("query"+ mm.getMessage("function.invalidParam"));
				}
				Object result = param.calculate(ctx);
				result = Variant2.getValue(result,false);
				
				//如果参数是字符串需要编码转换
				if(result!=null&& result instanceof String){
					result = new String(((String)result).getBytes(clientCharset),dbCharset);
				}
				SQLTool.setObject(dsc.getDBType(), pst, i, result, Types.VARCHAR);
			}

			// Only the first column is collected. One row gives the bare value, no rows give null,
			// and several rows give a list. A statement with no result set returns null.
			if(pst.execute()){
				ArrayList  list = new ArrayList();
				rs=pst.getResultSet();
				while(rs.next()){
					list.add(SQLTool.getObject(rs,1,dbCharset,clientCharset));
				}
				if(list.size()==1)
					return list.get(0);
				else if(list.size()==0)
					return null;
				else
					return list;
			}
			return null;
		}
		catch(UnsupportedEncodingException uee){
			// Every failure is rethrown as ReportError, prefixed with "query:".
			throw new ReportError("query:"+uee.getMessage(),uee);
		}
		catch(SQLException se){
			throw new ReportError("query:"+se.getMessage(),se);
		}catch(Exception e){
			throw new ReportError("query:"+e.getMessage(), e);
		}
		finally{
			//Close resultset
			try{
				if(rs!=null) rs.close();
				if(pst!=null) pst.close();
				if(conFactory!=null&&cn!=null) cn.close();
			}
			catch(Exception ex){
				throw new ReportError(ex.getMessage(),ex);
			}
		}
	}
}
