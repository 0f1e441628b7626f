<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>chubei-dksssp-dkxm-select</title></head>
<body>
<a href="${pageContext.request.contextPath}/chubei/cb-dksssp!openXmList.action?proid=<s:property value="proid"/>">选择收储项目</a><br/>
<form action="${pageContext.request.contextPath}/chubei/cb-dksssp!getDkJsonByXm.action" method="post">收储项目: <input name="ids"/> <input type="submit" value="地块"/></form>
<form action="${pageContext.request.contextPath}/chubei/cb-dksssp!saveSsdk.action" method="post"><input type="hidden" name="proid" value="<s:property value="proid"/>"/>地块,面积;...: <input name="paramString"/> <input type="submit" value="保存"/></form>
</body>
</html>
