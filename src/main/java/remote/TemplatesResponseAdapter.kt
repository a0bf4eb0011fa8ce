/*
 * Streams template lists to and from JSON for Gson by hand. read keeps only the templates array
 * and skips every other key. write emits the same shape but leaves out the selected flag, so a
 * template that is written and read back always comes back unselected.
 */
package remote

import app.invoicing.entity.TemplateEntity
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import model.TemplatesResponse

/**
 * Reads the template server's JSON, `{"templates": [{"id", "name", "thumbnail", "template"}, ...]}`,
 * into a TemplatesResponse; a fetched template starts unselected. Unknown keys are skipped.
 */
class TemplatesResponseAdapter : TypeAdapter<TemplatesResponse>() {
    override fun write(out: JsonWriter, value: TemplatesResponse?) {
        if (value == null) {
            out.nullValue()
            return
        }
        out.beginObject().name("templates").beginArray()
        // A null list writes an empty array and null entries are left out, so reading the output
        // back gives an empty list with no null slots.
        value.templates.orEmpty().filterNotNull().forEach { template ->
            out.beginObject()
                .name("id").value(template.id)
                .name("name").value(template.name)
                .name("thumbnail").value(template.thumbnail)
                .name("template").value(template.template)
                .endObject()
        }
        out.endArray().endObject()
    }

    override fun read(reader: JsonReader): TemplatesResponse? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        var templates: List<TemplateEntity?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A templates value that is not an array is skipped and leaves templates null; if the
            // key appears twice, the last array wins.
            if (reader.nextName() == "templates" && reader.peek() == JsonToken.BEGIN_ARRAY) {
                val list = ArrayList<TemplateEntity?>()
                reader.beginArray()
                while (reader.hasNext()) list.add(readTemplate(reader))
                reader.endArray()
                templates = list
            } else {
                reader.skipValue()
            }
        }
        reader.endObject()
        return TemplatesResponse(templates)
    }

    private fun readTemplate(reader: JsonReader): TemplateEntity? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val fields = HashMap<String, String?>()
        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()
            // nextString also takes numbers, so an id of 7 becomes "7"; a boolean, object or array
            // value makes it throw.
            fields[name] = if (reader.peek() == JsonToken.NULL) reader.nextNull().let { null } else reader.nextString()
        }
        reader.endObject()
        // An entry without an id still takes a slot in the list, as null, rather than being
        // dropped.
        val id = fields["id"] ?: return null
        return TemplateEntity(id, fields["name"], fields["thumbnail"], fields["template"], false)
    }
}
