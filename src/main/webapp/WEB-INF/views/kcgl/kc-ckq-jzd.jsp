<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>采矿权界址点</title></head>
<body>
<h3>采矿权界址点</h3>
<p><s:property value="message"/></p>
<p>图层 <s:property value="layerAlias"/>，地图模板 <s:property value="ompTemplate"/>，地图服务 <s:property value="ompUrl"/></p>
<table border="1">
    <tr><th>序号</th><th>点号</th><th>X</th><th>Y</th><th>圈号</th><th>性质</th></tr>
    <s:iterator value="kqjzdList">
        <tr><td><s:property value="XH"/></td><td><s:property value="GDH"/></td><td><s:property value="X_COR"/></td>
            <td><s:property value="Y_COR"/></td><td><s:property value="KTBS"/></td><td><s:property value="XZ"/></td></tr>
    </s:iterator>
</table>
<a href="kc-ckq!createMap.action?ckqId=<s:property value="ckqId"/>">生成图形</a>
<a href="kc-ckq!deleteMap.action?ckqId=<s:property value="ckqId"/>">删除图形</a>
<a href="kc-ckq!deleteJzd.action?ckqId=<s:property value="ckqId"/>">删除界址点</a>
<s:form namespace="/kcgl" action="kc-ckq!importTxt" method="post" enctype="multipart/form-data">
    <s:hidden name="ckqId"/>
    <s:file name="txtFile" label="界址点文本（GBK，“序号”行之后）"/>
    <s:submit value="导入"/>
</s:form>
<a href="kc-ckq.action">返回</a>
</body>
</html>
