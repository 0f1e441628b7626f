<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>地块批后实施情况</title></head>
<body>
<h3>地块批后实施情况</h3>
<p><s:property value="message"/></p>
<s:form namespace="/jsyd" action="jsyd-phjg!saveRecord" method="post" theme="simple">
    <s:hidden name="proid" value="%{zdPhss.phssId}"/>
    <s:hidden name="zdPhss.phssId"/>
    项目名称 <s:textfield name="zdPhss.zdXmmc"/><br/>
    总面积 <s:textfield name="zdPhss.zdZmj"/> 总费用 <s:textfield name="zdPhss.zdZfy"/> 需安置农业人口 <s:textfield name="zdPhss.xazNyrk"/><br/>
    拆迁户数 <s:textfield name="zdPhss.zdCqhs"/> 拆迁人数 <s:textfield name="zdPhss.zdCqrs"/>
    完成（加） <s:textfield name="zdPhss.zdwcJia"/> 完成（减） <s:textfield name="zdPhss.zdwcJian"/><br/>
    公开情况 <s:select name="zdPhss.zdGkqk" list="boolListNumber" listKey="value" listValue="name" headerKey="" headerValue=""/>
    批复落实情况 <s:select name="zdPhss.zdPglsqk" list="boolListNumber" listKey="value" listValue="name" headerKey="" headerValue=""/>
    是否完成 <s:select name="zdPhss.zdSfwc" list="boolListNumber" listKey="value" listValue="name" headerKey="" headerValue=""/>
    <table border="1">
        <tr><th>年度</th><th>季度</th><th>已征地面积</th><th>征地补偿费用</th><th>集体费用比例</th><th>个人费用比例</th><th>农业安置</th><th>货币安置</th>
            <th>社保安置</th><th>留地安置</th><th>农转非</th><th>其他安置</th><th>拆迁户数</th><th>拆迁人数</th><th></th></tr>
        <s:iterator value="zdjlList">
            <tr><td><input type="hidden" name="zdjlIdArr" value="<s:property value="zdjlId"/>"/>
                    <input name="zdYearArr" size="4" value="<s:property value="zdYear"/>"/></td>
                <td><input name="zdQuarterArr" size="2" value="<s:property value="zdQuarter"/>"/></td>
                <td><input name="yzdmjArr" size="6" value="<s:property value="yzdmj"/>"/></td>
                <td><input name="zfBcfyArr" size="6" value="<s:property value="zfBcfy"/>"/></td>
                <td><input name="jtfyBlArr" size="4" value="<s:property value="jtfyBl"/>"/></td>
                <td><input name="grfyBlArr" size="4" value="<s:property value="grfyBl"/>"/></td>
                <td><input name="azNyazrkArr" size="4" value="<s:property value="azNyazrk"/>"/></td>
                <td><input name="azHbazrkArr" size="4" value="<s:property value="azHbazrk"/>"/></td>
                <td><input name="azSbazrkArr" size="4" value="<s:property value="azSbazrk"/>"/></td>
                <td><input name="azLdqtazrkArr" size="4" value="<s:property value="azLdqtazrk"/>"/></td>
                <td><input name="azNzfrkArr" size="4" value="<s:property value="azNzfrk"/>"/></td>
                <td><input name="azQtazrkArr" size="4" value="<s:property value="azQtazrk"/>"/></td>
                <td><input name="azCqhsArr" size="4" value="<s:property value="azCqhs"/>"/></td>
                <td><input name="azCqrsArr" size="4" value="<s:property value="azCqrs"/>"/></td>
                <td><s:if test="zdjlId != 'demo'"><a href="jsyd-phjg!deleteDetailRecord.action?ids=<s:property value="zdjlId"/>">删除</a></s:if></td></tr>
        </s:iterator>
    </table>
    <s:submit value="保存"/>
</s:form>
<a href="jsyd-phjg!goPagePrint.action?proid=<s:property value="zdPhss.phssId"/>">打印</a>
<a href="jsyd-phjg.action">返回</a>
</body>
</html>
