<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>tdzz-xmtj-list</title></head>
<body>
<h3>土地整治项目统计</h3>
<s:form namespace="/tdzz" action="tdzz-zttz!showXmtj" method="get">
    <s:select name="tjlx" list="{'NF','XM'}" listValue="top == 'XM' ? '按项目类型' : '按年份'" label="统计类型"/>
    <s:textfield name="qssj" label="起始年份"/>
    <s:textfield name="jssj" label="结束年份"/>
    <s:select name="isNb" list="{'false','true'}" listValue="top == 'true' ? '本年度验收' : '全部'" label="范围"/>
    <s:submit value="统计"/>
</s:form>
<a href="${pageContext.request.contextPath}/tdzz/tdzz-zttz!goExcelXmtj.action?tjlx=<s:property value="tjlx"/>&amp;qssj=<s:property value="qssj"/>&amp;jssj=<s:property value="jssj"/>">导出统计表</a>
<table border="1">
    <tr><th><s:if test="tjlx == 'XM'">项目类型</s:if><s:else>年份</s:else></th><th>项目总数</th><th>项目总规模</th><th>增加耕地总面积</th><th>可用于占补平衡面积</th><th>已使用补充耕地总面积</th><th>剩余可用于占补平衡面积</th><th>项目总投资</th></tr>
    <s:iterator value="tdzzZttzXmtjList">
    <tr><td><a href="${pageContext.request.contextPath}/tdzz/tdzz-zttz!showDetail.action?tjlx=<s:property value="tjlx"/>&amp;tjlxvalue=<s:property value="get('TJLX')"/>&amp;qssj=<s:property value="qssj"/>&amp;jssj=<s:property value="jssj"/>"><s:property value="get('TJLX')"/></a></td>
        <td><s:property value="get('XMZS')"/></td><td><s:property value="get('XMZGM')"/></td><td><s:property value="get('ZJGDZMJ')"/></td><td><s:property value="get('YS_ZBPHMJ')"/></td><td><s:property value="get('YSYBCGDZMJ')"/></td><td><s:property value="get('SYKYYZBPHMJ')"/></td><td><s:property value="get('XMZTZ')"/></td></tr>
    </s:iterator>
</table>
</body>
</html>
