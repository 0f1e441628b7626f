<?xml version="1.0" encoding="UTF-8" standalone="yes"?>
<?mso-application progid="Word.Document"?>
<w:wordDocument xmlns:w="http://schemas.microsoft.com/office/word/2003/wordml"><w:body>
<#escape x as x?xml>
<w:p><w:pPr><w:jc w:val="center"/></w:pPr><w:r><w:rPr><w:b/><w:sz w:val="36"/></w:rPr><w:t>国有建设用地使用权租赁审批决定书</w:t></w:r></w:p>
<w:p><w:r><w:t>${pzwh!}</w:t></w:r></w:p>
<w:p><w:r><w:t>承租人：${jsdw!}</w:t></w:r></w:p>
<w:p><w:r><w:t>宗地位于${dkwz!}，面积 ${dkmj!} 平方米，用途${tdyt!}，供地途径${gdtj!}，总建筑面积 ${zjzmj!} 平方米。</w:t></w:r></w:p>
<w:p><w:r><w:t>租赁年限 ${synx!} 年，自${zlqxBegin!}（${zlqxBeginYr!}）起至${zlqxEnd!}（${zlqxEndYr!}）止。</w:t></w:r></w:p>
<w:p><w:r><w:t>年租金标准 ${nzjbz!} 元/平方米，年租金 ${nzj!} 元（大写：${nzjDx!}）。</w:t></w:r></w:p>
<w:p><w:r><w:t>${year!}年</w:t></w:r></w:p>
</#escape>
</w:body></w:wordDocument>
