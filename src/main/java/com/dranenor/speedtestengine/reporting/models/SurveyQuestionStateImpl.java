/*
 * Immutable ResponseRecordValue whose six fields are exposed through the base type's accessors:
 * questionType through getLabel, questionId through rawStatusCode, response through rawAttempts,
 * questionLocaleId through getCount, locale through getMessage, and questionParameters through
 * rawHeaders. The constructor is private, so instances come only from the nested builder. The
 * builder requires questionType and lets every other field stay null. equals and hashCode use all
 * six fields and handle the nullable ones null-safely.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.StringBuilders;

import com.dranenor.speedtestengine.reporting.models.ResponseRecord.ResponseRecordValue;

import java.util.Map;
import java.util.Objects;

final class SurveyQuestionStateImpl extends ResponseRecordValue {
	private final String questionType;
	private final Integer questionId;
	private final Integer response;
	private final Integer questionLocaleId;
	private final String locale;
	/**
	 * Stores the map reference it is given, so later changes to that map show through in equals,
	 * hashCode and toString.
	 */
	private final Map<String, String> questionParameters;
	
	
	@Override
	public String getMessage() {
		return locale;
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof ResponseRecordValue) {
			ResponseRecordValue that = (ResponseRecordValue) o;
			// Compares through the base-type accessors, pairing fields the same way the getters
			// do. It is equal to any ResponseRecordValue carrying the same six values; two nulls
			// match, but a null and a non-null do not.
			return (this.questionType.equals(that.getLabel()))
				   && ((this.questionId == null)
					   ? (that.rawStatusCode() == null)
					   : this.questionId.equals(that.rawStatusCode())) && ((this.response == null)
																		   ? (that.rawAttempts() == null)
																		   : this.response.equals(that.rawAttempts()))
				   && ((this.questionLocaleId == null)
					   ? (that.getCount() == null)
					   : this.questionLocaleId.equals(that.getCount()))
				   && ((this.locale == null)
					   ? (that.getMessage() == null)
					   : this.locale.equals(that.getMessage())) && ((this.questionParameters == null)
																	? (that.rawHeaders() == null)
																	: this.questionParameters
																		.equals(
																			that.rawHeaders()));
		}
		return false;
	}
	
	@Override
	Integer rawStatusCode() {
		return questionId;
	}
	
	@Override
	public Integer getCount() {
		return questionLocaleId;
	}
	
	@Override
	Map<String, String> rawHeaders() {
		return questionParameters;
	}
	
	@Override
	public String getLabel() {
		return questionType;
	}
	
	@Override
	Integer rawAttempts() {
		return response;
	}
	
	@Override
	public String toString() {
		return StringBuilders.create("SurveyState{")
							 .append("questionType=")
							 .append(questionType)
							 .append(", ")
							 .append("questionId=")
							 .append(questionId)
							 .append(", ")
							 .append("response=")
							 .append(response)
							 .append(", ")
							 .append("questionLocaleId=")
							 .append(questionLocaleId)
							 .append(", ")
							 .append("locale=")
							 .append(locale)
							 .append(", ")
							 .append("questionParameters=")
							 .append(questionParameters)
							 .append("}").toString();
	}
	
	private SurveyQuestionStateImpl(
		String questionType,
		Integer questionId,
		Integer response,
		Integer questionLocaleId,
		String locale,
		Map<String, String> questionParameters)
	{
		// There is no null check here; questionType being non-null depends on the builder, and
		// equals and hashCode dereference it directly.
		this.questionType = questionType;
		this.questionId = questionId;
		this.response = response;
		this.questionLocaleId = questionLocaleId;
		this.locale = locale;
		this.questionParameters = questionParameters;
	}
	
	@Override
	public int hashCode() {
		int h$ = 1;
		h$ *= 1000003;
		// questionType is hashed without a null guard. Each nullable field contributes 0 when
		// null, so a record with only questionType set hashes from that value and five zero terms.
		h$ ^= questionType.hashCode();
		h$ *= 1000003;
		h$ ^= (questionId == null) ? 0 : questionId.hashCode();
		h$ *= 1000003;
		h$ ^= (response == null) ? 0 : response.hashCode();
		h$ *= 1000003;
		h$ ^= (questionLocaleId == null) ? 0 : questionLocaleId.hashCode();
		h$ *= 1000003;
		h$ ^= (locale == null) ? 0 : locale.hashCode();
		h$ *= 1000003;
		h$ ^= (questionParameters == null) ? 0 : questionParameters.hashCode();
		return h$;
	}
	
	/**
	 * Every setter stores its argument and returns this for chaining; only setLabel rejects null
	 * immediately.
	 */
	static final class SurveyQuestionStateImplBuilder extends ResponseRecordValueBuilder {
		private String questionType;
		private Integer questionId;
		private Integer response;
		private Integer questionLocaleId;
		private String locale;
		private Map<String, String> questionParameters;
		
		@Override
		public ResponseRecordValueBuilder setRawStatusCode(Integer questionId) {
			this.questionId = questionId;
			return this;
		}
		
		@Override
		public ResponseRecordValueBuilder setLabel(String questionType) {
			Objects.requireNonNull(questionType, "Null questionType");
			this.questionType = questionType;
			return this;
		}
		
		@Override
		public ResponseRecordValueBuilder setRawAttempts(Integer response) {
			this.response = response;
			return this;
		}
		
		@Override
		public ResponseRecordValueBuilder setMessage(String locale) {
			this.locale = locale;
			return this;
		}
		
		@Override
		public ResponseRecordValueBuilder setHeaders(Map<String, String> questionParameters) {
			this.questionParameters = questionParameters;
			return this;
		}
		
		@Override
		public ResponseRecordValueBuilder setCount(Integer questionLocaleId) {
			this.questionLocaleId = questionLocaleId;
			return this;
		}
		
		@Override
		public ResponseRecordValue build() {
			// Only questionType is checked. A builder with just setLabel called builds a record
			// whose other five fields are null, while one without setLabel throws "Missing
			// required properties: questionType".
			String missing = "";
			if (this.questionType == null) {
				missing += " questionType";
			}
			if (!missing.isEmpty()) {
				throw new IllegalStateException("Missing required properties:" + missing);
			}
			// Passes the builder's current values, so later setter calls on the builder do not
			// change the built record, though the map itself is shared.
			return new SurveyQuestionStateImpl(
				this.questionType,
				this.questionId,
				this.response,
				this.questionLocaleId,
				this.locale,
				this.questionParameters);
		}
	}
}
