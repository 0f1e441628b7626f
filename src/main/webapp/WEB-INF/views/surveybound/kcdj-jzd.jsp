<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>界址点坐标</title></head>
<body>
<h3><s:property value="blSurveyBound.projName"/> 界址点坐标</h3>
<s:if test="message != null"><p><s:property value="message"/></p></s:if>
<s:form namespace="/surveybound" action="kcdj-jzd!uploadJzdFile" method="post" enctype="multipart/form-data">
    <s:hidden name="proid"/>
    <s:hidden name="busiType"/>
    <s:select name="jzdType" label="坐标文件" list="#{'1':'文本','2':'报盘文本','3':'Excel','6':'Shape','8':'CAD'}"/>
    <s:select name="xyFormat" label="坐标顺序" list="xyFormatList" listKey="value" listValue="name"/>
    <s:checkbox name="check" label="检查图形" fieldValue="true"/>
    <s:file name="uploadFile" label="文件"/>
    <s:submit value="导入"/>
</s:form>
<s:form namespace="/surveybound" action="kcdj-jzd!saveRecord" method="post" theme="simple">
    <s:hidden name="proid"/>
    <s:hidden name="busiType"/>
    <table border="1">
        <tr><th>圈号</th><th>环号</th><th>序号</th><th>点号</th><th>X</th><th>Y</th><th>边长</th><th>界址点类型</th><th>备注</th><th></th></tr>
        <s:iterator value="jzdlist">
            <tr><td><input type="hidden" name="pcdIdArr" value="<s:property value="pcdId"/>"/>
                    <input name="polygonNoArr" value="<s:property value="polygonNo"/>" size="3"/></td>
                <td><input name="roundNoArr" value="<s:property value="roundNo"/>" size="3"/></td>
                <td><input name="pntIndexArr" value="<s:property value="pntIndex"/>" size="3"/></td>
                <td><input name="pntNoArr" value="<s:property value="pntNo"/>" size="5"/></td>
                <td><input name="xcoordArr" value="<s:property value="xCoord"/>"/></td>
                <td><input name="ycoordArr" value="<s:property value="yCoord"/>"/></td>
                <td><input name="borderLengthArr" value="<s:property value="borderLength"/>" size="6"/></td>
                <td><s:select name="pntTypeArr" list="jzdTypeList" listKey="value" listValue="name" value="pntType" headerKey="" headerValue=""/></td>
                <td><input name="remarkArr" value="<s:property value="remark"/>"/></td>
                <td><s:if test="pcdId != 'demo'"><a href="kcdj-jzd!deleteRecord.action?ids=<s:property value="pcdId"/>">删除</a></s:if></td></tr>
        </s:iterator>
    </table>
    <s:submit value="保存"/>
</s:form>
<a href="kcdj-jzd!goPagePrint.action?proid=<s:property value="proid"/>">打印</a>
</body>
</html>
